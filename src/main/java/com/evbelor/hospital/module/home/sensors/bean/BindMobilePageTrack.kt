/*
 * Show event record whose current_page is fixed to BindMobilePage on construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//绑定手机号页面展示
class BindMobilePageTrack : BaseTrack() {

    init {
        current_page = "BindMobilePage"
        event_type = EVENT_TYPE_SHOW
    }
}
