/*
 * Holds a mutable list of videos together with an index and an optional tag.
 */
package com.evbelor.hospital.module.home.aliyunplayer.bean

data class VideoList(
    var list: MutableList<VideoListBean>,
    var index: Int,
    var tag: String?
)
