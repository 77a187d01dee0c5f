/*
 * Mini-program QR request by page and scene; appType defaults to WEIAPP and it has no BaseReq
 * parent.
 */
package com.evbelor.hospital.module.home.data.net.request

data class GetMiniQrReq(
    var page: String,
    var scene: String,
    var appType: String="WEIAPP",
)
