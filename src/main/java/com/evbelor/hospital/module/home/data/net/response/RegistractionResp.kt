package com.evbelor.hospital.module.home.data.net.response

/**
 * Wraps a single non-nullable result string in a mutable data class.
 */
data class RegistractionResp(
    var result: String,
)
