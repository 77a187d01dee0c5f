/*
 * Declares a Function that also exposes its arity as an Int.
 */
package kotlin.jvm.internal

interface f_2<R> : kotlin.Function<R> {
    val arity: Int
}
