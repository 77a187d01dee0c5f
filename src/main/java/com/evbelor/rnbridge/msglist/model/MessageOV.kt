/*
 * Turns a notification message record into a storage entity. The data class holds every message
 * field with empty or false defaults, and transform copies a few of them into entity fields. It
 * also stores the whole object as JSON, tagged with the current operator number.
 */
package com.evbelor.rnbridge.msglist.model

import com.evbelor.im.business.internal.room.entity.NotificationMessage
import app.json.JsonUtils
import app.session.SessionManager
import app.auth.TokenHolder

/**
 * Only displayType has no default, so every construction must pass it; unread and isRead are
 * separate fields and neither is derived from the other here.
 */
data class MessageOV(
    var actionUrl: String = "",
    var amount: Int = 0,
    var appContent: String = "",
    var appInnerContent: String = "",
    var appTitle: String = "",
    var bgColor: String = "",
    var bizType: String = "",
    var buttonName: String = "",
    var buttonUrl: String = "",
    var flag: Boolean = false,
    var imgUrl: String = "",
    var keyword1: String = "",
    var keyword2: String = "",
    var keyword3: String = "",
    var keyword4: String = "",
    var msgId: String = "",
    var msgTime: String = "",
    var subMsgs: List<SubMsg> = ArrayList(),
    var templateCode: String = "",
    var templateText1: String = "",
    var templateText2: String = "",
    var templateText3: String = "",
    var templateText4: String = "",
    var templateType: String = "",
    var voiceId: String = "",
    var unread: Boolean = true,
    var isRead: Int = 0,
    var displayType: String
) {

    companion object {
        const val DISPLAY_TYPE_ALL = "ALL"
        const val DISPLAY_TYPE_INDEX_ONLY = "INDEX_ONLY"
        const val DISPLAY_TYPE_MSG_BOX_ONLY = "MSG_BOX_ONLY"
    }

    /**
     * Builds a new entity on each call, so repeated calls give separate entities with the same
     * msgId.
     */
    fun transform(): NotificationMessage {
        val entity = NotificationMessage()
        // Touches the session object so that it is initialised
        SessionManager
        entity.userId = TokenHolder.currentOperatorNo().toString()
        entity.msgId = msgId
        entity.msgTime = msgTime
        entity.bizType = bizType
        entity.isRead = isRead
        // The whole object is serialized, so any field added to this class also ends up in the
        // stored message JSON.
        entity.message = JsonUtils.toJson(this)
        return entity
    }
}
