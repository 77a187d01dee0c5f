package com.evbelor.hospital.module.home.data.bean

/**
 * 消息页
 */
data class News(
    var news: MutableList<MessageOV> = mutableListOf(),
    var unreadCount: Int = 0,
    var bizType: String,
    var conversationBean: ConversationBean = ConversationBean()
)
