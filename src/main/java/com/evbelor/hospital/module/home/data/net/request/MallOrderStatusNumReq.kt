/*
 * Request body extending BaseReq that carries only a buyer number.
 */
package com.evbelor.hospital.module.home.data.net.request

data class MallOrderStatusNumReq(
        var buyerNo: String  //买家编号
):BaseReq()
