package com.evbelor.hospital.module.home.data.net.response

/** Answer of media-center/common/queryShare. */
data class MediaShareResp(val shareTitle: String? = null, val shareUrl: String? = null, val sharePic: String? = null)
