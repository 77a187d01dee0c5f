package kotlin.jvm.internal

/**
 * Adds a read-only arity on top of ce.a_2 for implementers to report.
 */
interface f_2<R> : ce.a_2<R> {
    val arity: Int
}
