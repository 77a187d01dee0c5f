/*
 * Holds one page of user device entries with its page number.
 */
package com.evbelor.hospital.module.home.data.net.response

data class UserDeviceResp(
    var pageNum: Int,
    var list: MutableList<UserDeviceItem>
)
