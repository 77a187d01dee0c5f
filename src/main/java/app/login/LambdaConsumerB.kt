package app.login

import io.reactivex.functions.Consumer

class LambdaConsumerB(private val requestCode: Int, private val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(seq: Any?) {
        // Every code hands the value to the callback (MessageBoxManager has no clear-unread
        // consumer of its own in this tree).
        callback(seq)
    }
}
