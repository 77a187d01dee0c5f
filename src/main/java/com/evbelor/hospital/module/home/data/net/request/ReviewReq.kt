/*
 * Plain class extending BaseReq, so Kotlin generates no equals, hashCode or toString for it.
 */
package com.evbelor.hospital.module.home.data.net.request

class ReviewReq(
    /**
     * 用户登录账号
     */
    var loginId: String,

    /**
     * 用户密码
     */
    var password: String,

    /**
     * 验证码流水号
     */
    var verificationSeqNo: String

) : BaseReq()
