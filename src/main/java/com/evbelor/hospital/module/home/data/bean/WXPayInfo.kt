/*
 * Carries six nullable pay-request strings, so any of them may be absent.
 */
package com.evbelor.hospital.module.home.data.bean

data class WXPayInfo(
    var partnerId: String?,
    var prepayId: String?,
    var packageValue: String?,
    var nonceStr: String?,
    var timeStamp: String?,
    var sign: String?
)
