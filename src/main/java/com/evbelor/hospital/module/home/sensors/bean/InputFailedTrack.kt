/*
 * Show event record with current_page fixed to InputFailed at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//验证码输入错误
class InputFailedTrack : BaseTrack() {

    init {
        current_page = "InputFailed"
        event_type = EVENT_TYPE_SHOW
    }
}
