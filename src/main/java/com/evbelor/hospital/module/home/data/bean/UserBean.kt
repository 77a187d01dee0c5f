/*
 * Holds an operator number, phone, session key and token; both wx fields accept any value.
 */
package com.evbelor.hospital.module.home.data.bean

data class UserBean(
    var operatorNo: Long,
    var phone: String,
    var sessionKey: String,
    var token: String,
    var wxEncSession: Any,
    var wxUnionId: Any
)
