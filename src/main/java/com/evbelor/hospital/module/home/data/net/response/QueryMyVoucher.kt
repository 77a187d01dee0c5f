/*
 * Describes one voucher: number, name, rule text, denomination with its type, cunsumerMin, and
 * validity start and end.
 */
package com.evbelor.hospital.module.home.data.net.response

data class QueryMyVoucher(
    var cunsumerMin: Int,
    var denomination: Int,
    var denominationType: String,
    var effectiveEndAt: String,
    var effectiveStartAt: String,
    var voucherName: String,
    var voucherNo: String,
    var voucherRuleDesc: String
)
