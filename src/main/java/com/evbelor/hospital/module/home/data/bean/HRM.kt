/*
 * Defaults are autoTest true and maxHeart the string "180", not a number.
 */
package com.evbelor.hospital.module.home.data.bean

data class HRM(
    var autoTest: Boolean = true,
    var maxHeart: String = "180"
)
