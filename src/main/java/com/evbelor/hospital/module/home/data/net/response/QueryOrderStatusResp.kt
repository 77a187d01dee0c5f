/*
 * Reports an order's status for a mall business number, with a callback URL and an untyped payment
 * amount.
 */
package com.evbelor.hospital.module.home.data.net.response

data class QueryOrderStatusResp(
    var mallBusinessNo: String,
    var orderStatus: String,
    var callBackUrl: String,
    var payAmt: Any
) {
    /**
     * Named strings for the orderStatus values.
     */
    companion object {
        const val WAITFORPAY= "WAITFORPAY"
        const val SUCCESS = "SUCCESS"
        const val PAYING = "PAYING"
        const val CLOSE = "CLOSE"
    }
}
