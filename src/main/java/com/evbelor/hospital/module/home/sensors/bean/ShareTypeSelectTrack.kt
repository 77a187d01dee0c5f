/*
 * Click event record for the share dialog, reported under VideoPage; all six share fields start
 * empty until assigned.
 */
package com.evbelor.hospital.module.home.sensors.bean

//分享弹框页面
class ShareTypeSelectTrack : BaseTrack() {

    var service_type: String="" // 服务类型

    var share_to: String="" // 分享类型

    var share_from: String="" // 分享来源

    var share_url: String="" // 分享的链接

    var content_id: String="" // 分享的物品id

    var content: String="" // 分享内容类型

    init {
        current_page = "VideoPage"
        event_type = EVENT_TYPE_CLICK
    }
}
