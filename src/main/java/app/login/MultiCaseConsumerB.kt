/*
 * Consumer dispatching on opcode. Only 2 hands the callback and item to
 * LastMessageWithDoctorImpl.runClearUnreadCountOnce; 0, 1 and any other value invoke the callback
 * with the item.
 */
package app.login

import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl
import io.reactivex.functions.Consumer

class MultiCaseConsumerB(private val opcode: Int, private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (opcode) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> LastMessageWithDoctorImpl.runClearUnreadCountOnce(callback, t)
            else -> callback.invoke(t)
        }
    }
}
