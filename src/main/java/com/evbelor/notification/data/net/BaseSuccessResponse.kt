/*
 * Generic response wrapper that pairs a success flag and error details with a typed result.
 */
package com.evbelor.notification.data.net

data class BaseSuccessResponse<T>(
    var success: Boolean,
    var errorCode: String,
    var errorMsg: String,
    var result: T
)
