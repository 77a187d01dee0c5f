package msglist

import app.basic.cache.BasicDataStore

/** The "_messageListCache" store and the last message-id offset read from it. */
object MessageListHelper {
    lateinit var dataStore: BasicDataStore
    var lastMessageIdOffset: String? = null

    /** Moves the cached push messages into the notification store. */
    fun refresh() {
        com.evbelor.initialize.TempMessageListHelper.readNotificationSaveDb()
    }
}

object SetOffsetListener : (String?) -> Unit {
    override fun invoke(value: String?) {
        MessageListHelper.lastMessageIdOffset = value
    }
}
