/*
 * Callable type whose invoke maps one P1 argument to an R.
 */
package functions

interface Lambda1<in P1, out R> : Function<R> {
    operator fun invoke(arg1: P1): R
}
