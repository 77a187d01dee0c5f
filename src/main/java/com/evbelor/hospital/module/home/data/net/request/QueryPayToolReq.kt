/*
 * Request with four required strings; both order numbers are nullable and default to empty, and
 * channel defaults to APP.
 */
package com.evbelor.hospital.module.home.data.net.request

data class QueryPayToolReq(
    var requestSystem: String,
    var requestIp: String,
    var operator: String,
    var mallBusinessNo: String? = "",
    var superOrderNo: String? = "",
    var channel: String = "APP",
    var merchantNo: String,
) : BaseReq()
