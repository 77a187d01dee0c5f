/*
 * Generic response wrapper that pairs status, code and message text with a typed result.
 */
package com.evbelor.notification.data.net

data class BaseStatusResponse<T>(
    var status: String,
    var code: String,
    var message: String,
    var result: T
)
