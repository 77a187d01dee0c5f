package com.evbelor.hospital.module.home.data.bean

/**
 * 登录的返回类
 */
data class UserLoginInfo(
    val result: Any
)
