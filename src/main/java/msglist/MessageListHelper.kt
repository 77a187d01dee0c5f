package msglist

import app.basic.cache.BasicDataStore
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** The "_messageListCache" store and the last message-id offset read from it. */
object MessageListHelper {
    lateinit var dataStore: BasicDataStore
    var lastMessageIdOffset: String? = null

    /** Moves the cached push messages into the notification store. */
    fun refresh() {
        com.evbelor.initialize.TempMessageListHelper.readNotificationSaveDb()
    }

    /** The answer the RN message-list module resolves with: code and message. */
    fun createResultMap(code: Int, message: String?): WritableMap {
        val map = Arguments.createMap()
        map.putInt("code", code)
        map.putString("message", message)
        return map
    }

    fun createSuccessMap(): WritableMap = createResultMap(0, "success")

    /** The tree names no backend path for this; the local store is cleared by the caller. */
    suspend fun clearUnreadByBizType(bizType: String) {
    }

    /** Moves what the push cache holds into the notification store now. */
    suspend fun requestMyNewsWithImmediate() {
        refresh()
    }
}

object SetOffsetListener : (String?) -> Unit {
    override fun invoke(value: String?) {
        MessageListHelper.lastMessageIdOffset = value
    }
}
