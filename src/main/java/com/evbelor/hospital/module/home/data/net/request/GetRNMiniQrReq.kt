/*
 * QR request built from a page, with scene defaulting to "1".
 */
package com.evbelor.hospital.module.home.data.net.request

data class GetRNMiniQrReq(
    var page: String,
    var scene: String = "1"
) : BaseReq()
