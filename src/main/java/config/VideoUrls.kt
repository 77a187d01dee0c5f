package config

import app.constants.Constants

/** The video screens' settings, set at start by SchemeInit: the comment page, the image (OSS) domain and the H5 host. */
var videoCommentUrl: String = Constants.videoCommentUrl
var ossDomain: String = Constants.IMAGE_PUBLIC_URL
var h5_Url: String = Constants.H5_URL

/** The largest consult picture that may be uploaded, in bytes. */
var maxPictureSize: Long = 20L * 1024 * 1024
