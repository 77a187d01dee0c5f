package com.evbelor.hospital.module.home.data.net.request

/**
 * 历史心率
 */
data class T6ProRateRecordReq(
    // 心率值
    var heartCount: Int,
    // 手环采集时间戳
    var heartTime: String
) : T6ProSyncBaseReq()
