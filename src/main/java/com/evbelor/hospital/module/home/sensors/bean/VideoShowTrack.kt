/*
 * Show event record on VideoPage; the video, model and click_type fields start empty until
 * assigned after construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//视频页面展示
class VideoShowTrack : BaseTrack() {

    var video_id: String = ""

    var video_name: String = ""

    var model_id: String = ""

    var model_name: String = ""

    var click_type: String = ""

    init {
        current_page = "VideoPage"
        event_type = EVENT_TYPE_SHOW
    }
}
