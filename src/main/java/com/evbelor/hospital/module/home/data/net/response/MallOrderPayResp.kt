package com.evbelor.hospital.module.home.data.net.response

/** Answer of mall-trade-product/order/mallOrderPayAsync: the messenger-pay signing fields. */
data class MallOrderPayResp(
    val wxMchId: String? = null,
    val prepayId: String? = null,
    val pkg: String? = null,
    val nonceStr: String? = null,
    val timeStamp: String? = null,
    val paySign: String? = null,
    // The wallet pay's order string / URL and the token pay's token.
    val paymentUrl: String? = null,
    val token: String? = null
)
