/*
 * Request extending BaseReq with required mall business number and buyer number.
 */
package com.evbelor.hospital.module.home.data.net.request

data class QueryOrderStatusReq(
    /**
     * 订单编码
     */
    var mallBusinessNo: String,

    var buyerNo:String,


) : BaseReq()
