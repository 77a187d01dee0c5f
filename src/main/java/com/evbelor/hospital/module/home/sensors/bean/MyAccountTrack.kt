/*
 * Show event record with current_page fixed to Myaccount at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//进入我的页面
class MyAccountTrack : BaseTrack() {

    init {
        current_page = "Myaccount"
        event_type = EVENT_TYPE_SHOW
    }
}
