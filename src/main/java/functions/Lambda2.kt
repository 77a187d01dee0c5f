/*
 * Callable type whose invoke maps a P1 and a P2 to an R.
 */
package functions

interface Lambda2<in P1, in P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
