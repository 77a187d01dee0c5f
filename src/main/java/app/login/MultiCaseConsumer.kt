/*
 * Consumer whose behaviour is fixed by opcode. Only 1 passes the callback and item to
 * LastMessageWithDoctorImpl.runClearUnreadCount; every other value calls the callback directly.
 */
package app.login

import com.evbelor.im.business.internal.room.bus.LastMessageWithDoctorImpl
import io.reactivex.functions.Consumer

class MultiCaseConsumer(private val opcode: Int, private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (opcode) {
            0 -> callback.invoke(t)
            1 -> LastMessageWithDoctorImpl.runClearUnreadCount(callback, t)
            else -> callback.invoke(t)
        }
    }
}
