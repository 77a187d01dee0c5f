package com.evbelor.hospital.module.home.data.net.request

/**
 * 我的权益请求
 */
data class MyEquityCollectReq(
    var requestSource: String = "APPPlatform"

):BaseReq()
