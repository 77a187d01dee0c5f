/*
 * Holds one user's profile, location codes and names, flags and session values as mutable
 * properties; only headPic and mobileNo may be null, and sessionKey and token default to empty
 * strings when omitted.
 */
package com.evbelor.hospital.module.home.data.net.response

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, token
 * and sessionKey included.
 */
data class UserInfoResp(
    var address: String,
    var age: String,
    var birthday: String,
    var certType: String,
    var cityCode: String,
    var cityName: String,
    var createdAt: String,
    var createdBy: String,
    var districtCode: String,
    var districtName: String,
    var gender: String,
    var headPic: String?,
    var id: Long,
    var idNumber: String,
    var mobileNo: String?,
    var name: String,
    var nickName: String,
    var operatorNo: String,
    var provCode: String,
    var provName: String,
    var remark: String,
    var roleType: String,
    var streetCode: String,
    var streetName: String,
    var updateAt: String,
    var updatedBy: String,
    var uploadImageFlag: String,
    var usableFlag: String,
    var sessionKey: String = "",
    var token: String = "",
)
