/*
 * Show event record with current_page fixed to MobileInput at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//手机号输入页面展示
class MobileInputTrack : BaseTrack() {

    init {
        current_page = "MobileInput"
        event_type = EVENT_TYPE_SHOW
    }
}
