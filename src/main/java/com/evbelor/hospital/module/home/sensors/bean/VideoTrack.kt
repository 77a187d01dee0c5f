/*
 * Click event record on VideoPage; type, content_id and action_type start empty until assigned.
 */
package com.evbelor.hospital.module.home.sensors.bean

//视频页面点击
class VideoTrack : BaseTrack() {

    var type: String=""

    var content_id: String=""

    var action_type: String=""

    init {
        current_page = "VideoPage"
        event_type = EVENT_TYPE_CLICK
    }
}
