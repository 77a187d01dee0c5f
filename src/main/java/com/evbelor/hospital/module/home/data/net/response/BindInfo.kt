package com.evbelor.hospital.module.home.data.net.response

/**
 * 已经绑定的信息
 */
data class BindInfo(
    val operatorNo: String,
    val phoneNo: String = "",
    val isLast: Boolean = false,
    val tokenExpired: Boolean = false,
    var mFamilyList: List<MyAvailableRightInfo>?,
)
