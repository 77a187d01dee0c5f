/*
 * Holds the data for one video entry as nullable mutable properties, each defaulting to an empty
 * string, zero or 0f, so an instance can be built with no arguments and filled in field by field.
 */
package com.evbelor.hospital.module.home.aliyunplayer.bean

/**
 * Being a data class, equals, hashCode and copy use every constructor property, so changing any
 * var changes its hash.
 */
data class VideoListBean(
    var id: String? = "",
    var classify: String? = "",
    var mediaType: String? = "",
    var title: String? = "",
    var sharePicUrl: String? = "",
    var coverPicUrl: String? = "",
    var coverSize: String? = "",
    var mediaId: String? = "",
    var mediaUrl: String? = "",
    var videoPlaySize: String? = "",
    var playTimes: Int? = 0,
    var thumbUpTimes: Long? = 0,
    var doctorName: String? = "",
    var txVid: String? = "",
    var duration: String? = "",
    var updateTime: String? = "",
    var shareTimes: String? = "",
    var coverPicOssKey : String? = "",
    var sharePicOssKey : String? = "",
    var videoOssKey :String ? = "",
    var scale: Float? = 0f,
    var itemHeight: Float? = 0f,
    var videoId: String? = "",
    var videoUrl: String? = "",
    var thumbUpTimesShow: Long? = 0,
) {
}
