/*
 * One page of vouchers with its paging counts and overall total.
 */
package com.evbelor.hospital.module.home.data.net.response

data class QueryMyVoucherResp(
    var list: List<QueryMyVoucher>,
    var pageNum: Int,
    var pageSize: Int,
    var pages: Int,
    var size: Int,
    var total: Int
)
