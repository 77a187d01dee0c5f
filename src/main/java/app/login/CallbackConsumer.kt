/*
 * Adapts a Kotlin lambda to an RxJava Consumer. Every type value passes each item to callback
 * unchanged.
 */
package app.login

import io.reactivex.functions.Consumer

/**
 * Forwards each received item to [callback].
 */
class CallbackConsumer<T>(
    private val type: Int,
    private val callback: (T) -> Unit,
) : Consumer<T> {
    override fun accept(
        o: T,
    ) {
        when (type) {
            0 -> callback(o)
            else -> callback(o)
        }
    }
}
