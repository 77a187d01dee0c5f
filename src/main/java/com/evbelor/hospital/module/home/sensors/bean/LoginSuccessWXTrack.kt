/*
 * Show event record reporting BindMobilePage as its page; init sets login_type to weixin.
 */
package com.evbelor.hospital.module.home.sensors.bean

//登录成功-微信
class LoginSuccessWXTrack : BaseTrack() {

    var login_type: String = ""

    init {
        current_page = "BindMobilePage"
        event_type = EVENT_TYPE_SHOW
        login_type = "weixin"
    }
}
