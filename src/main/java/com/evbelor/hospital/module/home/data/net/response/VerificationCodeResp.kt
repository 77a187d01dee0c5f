/*
 * Holds the sequence number and value returned with a verification code.
 */
package com.evbelor.hospital.module.home.data.net.response

data class VerificationCodeResp(
    //验证码流水号
    var verificationSeqNo: String,
    //验证码参数
    var verificationCode: String
)
