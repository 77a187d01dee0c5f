/*
 * Holds two URL strings, both defaulting to empty, with no format checks.
 */
package com.evbelor.hospital.module.home.data.bean

data class T6proConfig (
    var bindUrl: String = "",
    var helpUrl: String = ""
)
