/*
 * Pairs a status name with its numeric value; both fields stay mutable.
 */
package com.evbelor.hospital.module.home.data.bean

data class UserInfoStatusBean(
    var statusName: String,
    var statusNum: Int
)
