/*
 * Paged request by operator number; paging defaults to page 1 with 20 items.
 */
package com.evbelor.hospital.module.home.data.net.request

data class QueryMyVoucherReq(
    /**
     * 操作人用户号
     */
    var operatorNo: String,

    var pageNo : Int =1,

    var  pageSize:Int =20

) : BaseReq()
