/*
 * Callable type whose invoke maps P1, P2 and P3 to an R.
 */
package functions

interface Lambda3<in P1, in P2, in P3, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
