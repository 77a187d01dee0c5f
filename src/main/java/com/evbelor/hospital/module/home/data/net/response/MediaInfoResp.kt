package com.evbelor.hospital.module.home.data.net.response

/** One entry of media-center's media route answer: the video's share and thumb-up counts. */
data class MediaInfoResp(val share_times: Int = 0, val thumb_up_times: Int = 0)
