package com.evbelor.hospital.module.home.data.bean

/**
 * Every field defaults to an empty string, so SubMsg() needs no arguments.
 */
data class SubMsg (
    var subContent: String = "",
    var subTitle: String = "",
    var subUrl: String = ""
)
