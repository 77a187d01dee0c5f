/*
 * Paged device request for a pid and busiType; by default it asks for page 1 with 100 rows.
 */
package com.evbelor.hospital.module.home.data.net.request

data class UserDeviceReq(
    var busiType: String,
    var pid: String,
    var pageNum: Int = 1,
    var pageSize: Int = 100
):BaseReq()
