/*
 * A data holder for a sub-message with content, title and URL, each defaulting to an empty string.
 */
package com.evbelor.rnbridge.msglist.model

data class SubMsg(
    var subContent: String = "",
    var subTitle : String = "",
    var subUrl: String = ""
)
