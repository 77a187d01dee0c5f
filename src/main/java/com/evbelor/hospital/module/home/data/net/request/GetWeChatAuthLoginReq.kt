package com.evbelor.hospital.module.home.data.net.request

/**
 * @Description: 微信授权登录
 */
data class GetWeChatAuthLoginReq(
    var wxCode: String,
    var protocolCode:String="A0001",
    var protocolVersion:String="2.0",
) : BaseReq()
