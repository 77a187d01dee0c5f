/*
 * Holds one page of records plus paging data: current page, page size, total and page count.
 */
package com.evbelor.hospital.module.home.data.net.response

data class MyEquityCollectResp(
    var countId: Any,
    var current: Int,
    var hitCount: Boolean,
    var maxLimit: Any,
    var optimizeCountSql: Boolean,
    var orders: List<Any>,
    var pages: Int,
    var records: List<Record>,
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
