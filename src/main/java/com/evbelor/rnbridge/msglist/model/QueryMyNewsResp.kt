/*
 * Response shape for a paged message query: a string offset, a total count and a mutable list of
 * MessageOV entries.
 */
package com.evbelor.rnbridge.msglist.model

data class QueryMyNewsResp  (
    var offset: String,
    val total: Int,
    var msgList: List<MessageOV>
)
