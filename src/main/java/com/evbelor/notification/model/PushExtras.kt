/*
 * Carries the decoded extra fields of a push message, including its target URL.
 */
package com.evbelor.notification.model

data class PushExtras(
    var bizType: String,
    var title: String,
    var templateType: String,
    var summaryContent: String,
    var url: String,
    var content: String,
    var displayType: String,
)
