/*
 * Response holding the four string values returned by the app login call.
 */
package com.evbelor.hospital.module.home.data.net.response

data class WxAuthAppLoginResp(
    var operatorNo:String,
    var sessionKey: String,
    var token: String,
    var wxUnionId: String
)
