/*
 * Request pairing a busiType with a deviceSn, both of which must be supplied.
 */
package com.evbelor.hospital.module.home.data.net.request

data class IsBindReq(
    var busiType: String,
    var deviceSn: String,
):BaseReq()
