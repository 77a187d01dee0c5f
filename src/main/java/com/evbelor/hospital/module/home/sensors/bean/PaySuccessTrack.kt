/*
 * Show event record with current_page fixed to PaySuccess at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//支付成功
class PaySuccessTrack : BaseTrack() {

    init {
        current_page = "PaySuccess"
        event_type = EVENT_TYPE_SHOW
    }
}
