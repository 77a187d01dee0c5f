/*
 * Plain holder, not a BaseReq, pairing a media id with type defaulting to VIDEO.
 */
package com.evbelor.hospital.module.home.data.net.request

data class RequestParam(

    var media_type: String = "VIDEO",

    var media_id: String
)
