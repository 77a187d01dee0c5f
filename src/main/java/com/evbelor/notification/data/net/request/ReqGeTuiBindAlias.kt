/*
 * Request body holding an event date, an account and a client id; only appTypeEnum may be null.
 */
package com.evbelor.notification.data.net.request

data class ReqGeTuiBindAlias constructor(
    val eventDate: String,
    val account: String,
    val clientId: String,
    val appTypeEnum: String?
)
