/*
 * Outer envelope of a decoded push payload: message id, type and encoded extras.
 */
package com.evbelor.notification.model

data class PushOriginalData(
    var msgId: String,
    var msgType: String,
    var pushExtra: String,
)
