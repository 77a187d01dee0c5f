/*
 * Immutable user record holding a numeric id, a nickname and a header icon string.
 */
package com.evbelor.medical.user

data class UserInfo(
    val userId: Long,
    val nickName: String,
    val headerIcon: String
)
