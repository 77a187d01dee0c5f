/*
 * Holds the fields of a mall order payment request as a data class extending BaseReq, with the
 * order numbers and payment channel details.
 */
package com.evbelor.hospital.module.home.data.net.request

/**
 * Only the two order numbers are nullable and default to an empty string; every other field must
 * be given.
 */
data class MallOrderPayReq(

    /**
     * 商城业务单号
     */
    var mallBusinessNo: String? = "",
    /**
     * 支付流水号
     */
    var superOrderNo: String? = "",
    /**
     * 支付渠道
     */
    var channel: String,
    /**
     * 交易类型
     */
    var tradeType: String,
    /**
     * 交易描述
     */
    var tradeInfo: String,
    /**
     * 请求IP
     */
    var requestIp: String,
    /**
     * 回调地址
     */
    var callBackUrl: String,
    /**
     * 微信 AppID
     */
    var wxAppid: String,
    /**
     * 用户 openId
     */
    var wxOpenId: String,
    /**
     * 订单标题
     */
    var ordertitle: String
): BaseReq()
