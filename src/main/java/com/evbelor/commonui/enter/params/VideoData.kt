package com.evbelor.commonui.enter.params

/**
 *  封装媒体资源中的视频文件
 */
data class VideoData(

    val size: Long = 0,

    val height: Int = 0,

    val width: Int = 0,

    val duration: Long = 0,

    var path: String,

    val fileName: String = "",

    val mime: String = "video/mp4",

    val coverPath: String = ""
) : ResultData
