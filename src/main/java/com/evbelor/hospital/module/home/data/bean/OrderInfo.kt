/*
 * Order record: name and order numbers default to empty; createTime and orderAmount are required.
 */
package com.evbelor.hospital.module.home.data.bean

data class OrderInfo(
    var orderName: String? = "",  //订单名称
    var orderNo: String? = "",    //订单号
    var createTime: String,
    var orderAmount: String,
    var superOrderNo: String? = ""    //父订单号
)
