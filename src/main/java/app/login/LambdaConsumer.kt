package app.login

import io.reactivex.functions.Consumer

class LambdaConsumer(private val requestCode: Int,
                     private val callback: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(seq: Any?) {
        // Every code hands the value to the callback (MessageBoxManager has no insert-or-update
        // consumer of its own in this tree).
        callback(seq)
    }
}
