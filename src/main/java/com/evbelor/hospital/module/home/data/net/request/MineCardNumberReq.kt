/*
 * Request body with an operator number; status defaults to "1".
 */
package com.evbelor.hospital.module.home.data.net.request

data class MineCardNumberReq(
        var operatorNo: String,
        /**
         * 状态，默认传1
         */
        var status: String = "1"

):BaseReq()
