package app.login

import com.evbelor.im.business.msgbox.MessageBoxManager
import io.reactivex.functions.Consumer

class LambdaConsumerB(private val requestCode: Int, private val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(seq: Any?) {
        // Code 0 calls the callback directly, and any other code goes through MessageBoxManager.
        when(requestCode) {
            0 -> callback(seq)
            else -> MessageBoxManager.runClearUnreadCountConsumer(callback, seq)
        }
    }
}
