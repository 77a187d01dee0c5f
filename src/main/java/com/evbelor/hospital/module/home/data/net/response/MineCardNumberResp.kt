/*
 * Wraps a single integer result; the field is mutable after construction.
 */
package com.evbelor.hospital.module.home.data.net.response

data class MineCardNumberResp(
    var result: Int
)
