/*
 * Show event record on VideoPage for a video switch; show_duration starts at 0 and the other
 * fields start empty.
 */
package com.evbelor.hospital.module.home.sensors.bean

//视频页面-点击视频切换
class VideoSwitchTrack : BaseTrack() {

    var show_duration: Int = 0

    var video_id: String = ""

    var video_name: String = ""

    var model_id: String = ""

    var model_name: String = ""

    init {
        current_page = "VideoPage"
        event_type = EVENT_TYPE_SHOW
    }
}
