package com.evbelor.video

/**
 * The video module's settings, set once at start by SchemeInit: the largest upload (bytes), the
 * video consult's comment page, the image host and the H5 host.
 */
object VideoModuleConfig {
    @JvmField
    var maxUploadSize: Int = 0
    @JvmField
    var videoCommentUrl: String = ""
    @JvmField
    var imageDomain: String = ""
    @JvmField
    var h5Domain: String = ""
}
