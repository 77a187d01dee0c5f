/*
 * Login request that combines a mobile number, a WeChat session and a verification code with
 * protocol defaults.
 */
package com.evbelor.hospital.module.home.data.net.request

import app.constants.Constants

data class WxAuthAppLoginReq(
    var mobileNo: String,
    var wxEncSession: String,
    var verificationCode: String,
    var verificationSeqNo: String,
    var protocolCode: String = "A0001",
    var protocolVersion: String = "2.0",
    val source: String = Constants.source,
    val appClassification: String = Constants.appClassification
) : BaseReq()
