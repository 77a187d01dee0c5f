/*
 * Request body that identifies the liked video by its videoId.
 */
package com.evbelor.hospital.module.home.data.net.request

data class VideoLikeReq(
    var videoId: String
):BaseReq()
