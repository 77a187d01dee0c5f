/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each accepted value, null included, to
 * callback.
 */
package app.mivevo

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        callback(t)
    }
}
