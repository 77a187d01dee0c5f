/*
 * Login response data; all four fields are nullable and need null checks.
 */
package com.evbelor.hospital.module.home.data.net.response

data class AuthLoginResp(
    val token: String?,
    val sessionKey: String?,
    val operatorNo: String?,
    val wxEncSession:String?,
)
