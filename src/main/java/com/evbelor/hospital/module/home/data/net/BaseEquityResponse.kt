/*
 * Generic response wrapper carrying status, code, message and a typed result payload.
 */
package com.evbelor.hospital.module.home.data.net

data class BaseEquityResponse<T>(
    var status: String,
    var code: String,
    var message: String,
    var result:T
)
