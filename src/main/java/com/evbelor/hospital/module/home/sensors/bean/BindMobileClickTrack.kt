/*
 * Click event record whose current_page is fixed to BindMobilePage on construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//绑定手机号点击
class BindMobileClickTrack : BaseTrack() {

    init {
        current_page = "BindMobilePage"
        event_type = EVENT_TYPE_CLICK
    }
}
