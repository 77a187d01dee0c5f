/*
 * Show event record with current_page fixed to LoginPage at construction.
 */
package com.evbelor.hospital.module.home.sensors.bean

//登录页-页面展示
class LoginPageTrack : BaseTrack() {

    init {
        current_page = "LoginPage"
        event_type = EVENT_TYPE_SHOW
    }
}
