/*
 * Wraps a single mutable path string that is compared by value.
 */
package com.evbelor.hospital.module.home.data.bean

data class WeiXinParams(
    var path: String
)
