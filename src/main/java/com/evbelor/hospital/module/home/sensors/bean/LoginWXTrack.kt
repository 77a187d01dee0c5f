/*
 * Click event record on LoginPage; login_type defaults to weixin but stays writable.
 */
package com.evbelor.hospital.module.home.sensors.bean

//登录页-微信登录
class LoginWXTrack : BaseTrack() {

    var login_type: String = "weixin"

    init {
        current_page = "LoginPage"
        event_type = EVENT_TYPE_CLICK
    }
}
