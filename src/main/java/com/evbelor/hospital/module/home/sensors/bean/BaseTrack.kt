/*
 * Base for event records; subclasses set current_page and event_type in their init blocks, using
 * the two constants below.
 */
package com.evbelor.hospital.module.home.sensors.bean

open class BaseTrack {

    //页面标识
    var current_page: String = ""

    //事件名称
    var event_type: String = ""

    companion object {
        //点击事件
        const val EVENT_TYPE_CLICK = "click"

        //页面展示事件
        const val EVENT_TYPE_SHOW = "show"
    }
}
