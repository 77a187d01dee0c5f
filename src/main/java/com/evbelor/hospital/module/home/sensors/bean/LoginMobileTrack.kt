/*
 * Click event record on LoginPage; login_type defaults to mobile but stays writable.
 */
package com.evbelor.hospital.module.home.sensors.bean

//登录页-手机号登录点击
class LoginMobileTrack : BaseTrack() {

    var login_type: String = "mobile"

    init {
        current_page = "LoginPage"
        event_type = EVENT_TYPE_CLICK
    }
}
