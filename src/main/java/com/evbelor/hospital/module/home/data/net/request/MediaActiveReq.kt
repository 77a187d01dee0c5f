/*
 * Request body pairing a path with a RequestParam object, extending BaseReq.
 */
package com.evbelor.hospital.module.home.data.net.request

data class MediaActiveReq(
        var path: String,
        var requestParam: RequestParam
):BaseReq()
