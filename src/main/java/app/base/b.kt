package app.base

/**
 * Adds no members; anything typed as b is also an a_2.
 */
interface b : a_2
