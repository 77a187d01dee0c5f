/*
 * Click event record on Myaccount; model starts empty until a caller fills it in.
 */
package com.evbelor.hospital.module.home.sensors.bean

/**
 * 我的页面item点击
 */
class MyAccountClickTrack : BaseTrack() {

    var model: String = ""

    init {
        current_page = "Myaccount"
        event_type = EVENT_TYPE_CLICK
        model = ""
    }
}
