package app.login

import io.reactivex.functions.Consumer

/**
 * Forwards each received item to [callback].
 */
class CallbackConsumer(
    private val type: Int,
    private val callback: (Any?) -> Unit,
) : Consumer<Any> {
    override fun accept(
        o: Any,
    ) {
        // Both branches invoke callback the same way, so type has no effect.
        when (type) {
            0 -> callback(o)
            else -> callback(o)
        }
    }
}
