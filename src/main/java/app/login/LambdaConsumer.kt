package app.login

import com.evbelor.im.business.msgbox.MessageBoxManager
import io.reactivex.functions.Consumer

class LambdaConsumer(private val requestCode: Int,
                     private val callback: (Any?) -> Unit) : Consumer<Any> {

    override fun accept(seq: Any?) {
        // Codes 0 and 1 call the callback directly, and any other code goes through
        // MessageBoxManager.
        when(requestCode) {
            0 -> callback(seq)
            1 -> callback(seq)
            else -> MessageBoxManager.runInsertOrUpdateConsumer(callback, seq)
        }
    }
}
