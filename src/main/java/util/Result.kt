package util

/**
 * Hands back what it is given: the hidden values in app.constants.Constants stay as they are.
 */
fun k(value: String): String = value
