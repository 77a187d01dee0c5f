/*
 * Settles a React Native promise with history messages: the response is cast to a list, logged as
 * JSON to the file log, then converted and resolved through ImMessageConverter.
 */
package app.mivevo

import app.im.ImMessageConverter
import app.log.AppLogger
import app.log.AppLogger.LogCategory
import com.facebook.react.bridge.Promise
import com.evbelor.im.business.msg.ImMessage
import com.evbelor.im.business.internal.JsonUtil

class HistoryMessagesCallback(private val promise: Promise) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // A response that is not a List throws ClassCastException here, before the promise is
        // settled.
        val messages = response as List<*>
        var jsonStr = JsonUtil.objectToJson(messages)
        AppLogger.log(LogCategory.FILE, "IMMessage", "person_queryHistoryMessages message=$jsonStr", null)
        @Suppress("UNCHECKED_CAST")
        ImMessageConverter.resolveMessages(messages as List<ImMessage>, promise)
    }
}
