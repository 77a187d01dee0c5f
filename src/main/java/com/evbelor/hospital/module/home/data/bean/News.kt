package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

/**
 * 消息页
 */
data class News(
    var news: MutableList<MessageOV> = mutableListOf(),
    var unreadCount: Int = 0,
    var bizType: String,
    var conversationBean: ConversationBean = ConversationBean()
) : Serializable
