/*
 * Media share request; mediaType is "VIDEO" unless the caller passes another.
 */
package com.evbelor.hospital.module.home.data.net.request

data class MediaShareReq(
        var mediaType: String = "VIDEO",
        var mediaId: String  //媒体 ID
):BaseReq()
