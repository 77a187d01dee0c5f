/*
 * Describes one payment channel; isSelect is its only var and defaults to false, while the other
 * fields are fixed.
 */
package com.evbelor.hospital.module.home.data.bean

data class PayToolInfo(
    val payChannel: String,
    val payChannelId: String,
    val channelName: String,
    val channelPicUrl: String,
    val channelDesc: String,
    val payAmtLimit: String,//支付限额信息，例如“单笔限额XXXX元”
    var isSelect: Boolean = false
) {}
