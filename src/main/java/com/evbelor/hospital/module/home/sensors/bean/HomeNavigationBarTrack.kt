/*
 * Click event record for the HomeNavigationBar page, with content_name naming the bottom tab.
 */
package com.evbelor.hospital.module.home.sensors.bean

/**
 * 首页底部tab
 */
class HomeNavigationBarTrack : BaseTrack() {

    var content_name: String = ""

    /**
     * Label values for content_name; init leaves it empty until a caller assigns one of these.
     */
    companion object {
        //首页
        const val HOME = "首页"

        //商城
        const val SHOPPINGMALL = "商城"

        //健康管理
        const val HEALTH_MANAGER = "健康管理"

        //消息
        const val MESSAGE = "消息"

        //我的
        const val MY_ACCOUNT = "我的"

        //本地
        const val LOCAL = "本地"
    }

    init {
        current_page = "HomeNavigationBar"
        event_type = EVENT_TYPE_CLICK
        content_name = ""
    }
}
