/*
 * Show event record with current_page fixed to VerificationcodeInput at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//验证码输入页面展示
class VerificationcodeInputTrack : BaseTrack() {

    init {
        current_page = "VerificationcodeInput"
        event_type = EVENT_TYPE_SHOW
    }
}
