/*
 * Generic response wrapper pairing a success flag and error details with a typed result.
 */
package com.evbelor.hospital.module.home.data.net

data class BaseResponse<T>(
    var success: Boolean,
    var errorCode: String,
    var errorMsg: String,
    var result: T
)
