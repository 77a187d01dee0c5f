/*
 * Five contravariant parameter types and result R, with no invoke declared.
 */
package functions

interface Lambda5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R>
