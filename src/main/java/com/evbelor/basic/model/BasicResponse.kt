/*
 * Generic result envelope: unset fields default to null, and success defaults to false.
 */
package com.evbelor.basic.model

data class BasicResponse<T>(
    val result: T? = null,
    val success: Boolean = false,
    val errorCode: String? = null,
    val errorMsg: String? = null,
    val callId: String? = null
)
