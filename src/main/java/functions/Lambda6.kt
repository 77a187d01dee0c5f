/*
 * Six contravariant parameter types and result R, with no invoke declared.
 */
package functions

interface Lambda6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : Function<R>
