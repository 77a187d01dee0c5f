/*
 * Show event record with current_page fixed to Cashier at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

/**
 * 收银台页面
 */
class CashierTrack : BaseTrack() {

    init {
        current_page = "Cashier"
        event_type = EVENT_TYPE_SHOW
    }
}
