package msglist

import app.basic.cache.BasicDataStore

/** The "_messageListCache" store and the last message-id offset read from it. */
object MessageListHelper {
    lateinit var dataStore: BasicDataStore
    var lastMessageIdOffset: String? = null
}

object SetOffsetListener : (String?) -> Unit {
    override fun invoke(value: String?) {
        MessageListHelper.lastMessageIdOffset = value
    }
}
