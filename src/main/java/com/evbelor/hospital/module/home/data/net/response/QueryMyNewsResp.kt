/*
 * Carries a version string alongside the list of message entries.
 */
package com.evbelor.hospital.module.home.data.net.response

import com.evbelor.hospital.module.home.data.bean.MessageOV

data class QueryMyNewsResp(
    var version: String,
    var msgList: List<MessageOV>
)
