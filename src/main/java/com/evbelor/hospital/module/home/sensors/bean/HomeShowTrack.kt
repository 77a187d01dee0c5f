/*
 * Show event record with current_page fixed to Home at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//首页展示
class HomeShowTrack : BaseTrack() {

    init {
        current_page = "Home"
        event_type = EVENT_TYPE_SHOW
    }
}
