/*
 * Callable type taking no arguments whose invoke returns a covariant R.
 */
package functions

interface Lambda0<out R> : Function<R> {
    operator fun invoke(): R
}
