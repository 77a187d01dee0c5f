/*
 * Plain holder of five nullable session and account fields, with no defaults.
 */
package com.evbelor.basic.model

data class SmsLogin(
    val token: String?,
    val sessionKey: String?,
    val operatorNo: String?,
    val wxOpenid: String?,
    val wxEncSession: String?
)
