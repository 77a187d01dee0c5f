/*
 * Holds one message record for the home module and implements java.io.Serializable; every property
 * except displayType has a default, so each construction must supply displayType.
 */
package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * mutable unread flag, which starts as true.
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
    /**
     * 展示方式
    ALL：首页和消息列表都展示
    INDEX_ONLY：只在首页展示，消息记录不展示
    MSG_BOX_ONLY：只在消息记录中展示
     */
    var displayType: String
) : Serializable {
    /**
     * Expected values for displayType; the field is a plain String, so nothing in this class
     * rejects other values.
     */
    companion object{
        const val DISPLAY_TYPE_ALL = "ALL"
        const val DISPLAY_TYPE_INDEX_ONLY = "INDEX_ONLY"
        const val DISPLAY_TYPE_MSG_BOX_ONLY = "MSG_BOX_ONLY"
    }
}
