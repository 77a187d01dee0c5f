/*
 * Holds one message record and its sub-messages as a plain data class.
 */
package com.evbelor.hospital.module.home.data.bean

/**
 * Only msgId has no default; isRead starts true and subMsgs starts as a new empty list.
 */
data class New(
	var actionUrl: String = "",
	var amount: Int = 0,
	var appContent: String = "",
	var appInnerContent: String = "",
	var appTitle: String = "",
	var bizType: String = "",
	var flag: Boolean = false,
	var imgUrl: String = "",
	var isRead: Boolean = true,
	var msgId: String,
	var msgTime: String = "",
	var subMsgs: MutableList<SubMsg> = ArrayList(),
	var templateCode: String = "",
	var templateType: String = "",
)
