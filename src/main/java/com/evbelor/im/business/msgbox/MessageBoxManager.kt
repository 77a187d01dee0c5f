package com.evbelor.im.business.msgbox

import com.evbelor.im.business.internal.room.entity.LastMessageWithDoctor
import com.evbelor.im.business.msg.ImMessage
import functions.Lambda1

/**
 * The message box (the last message of each doctor chat). The RN send path reports each message
 * it sent. Its store, last_message_with_doctor, has no queries in this tree
 * (LastMessageWithDoctorDao declares none), so a sent message is only checked and parsed here.
 */
object MessageBoxManager {

    /** Returns the box entry the sent message makes, or null when it makes none. */
    @JvmStatic
    fun sendMessageListener(message: ImMessage): LastMessageWithDoctor? = LastMessageWithDoctor.parse(message)

    /** Body of the clear-unread consumer: hands the value to its callback. */
    @JvmStatic
    fun runClearUnreadConsumer(callback: Lambda1<Any?, *>, value: Any?) {
        callback.invoke(value)
    }

    /** Body of the clear-unread flat-map step: the callback's result is the next source. */
    @JvmStatic
    fun clearUnreadFlatMapper(callback: Lambda1<Any?, *>, value: Any?): Any? = callback.invoke(value)
}
