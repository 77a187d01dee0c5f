/*
 * Adapts a Kotlin function to an RxJava Consumer, passing each item straight through.
 */
package app.login

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        callback.invoke(t)
    }
}
