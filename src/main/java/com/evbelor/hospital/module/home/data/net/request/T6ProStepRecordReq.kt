package com.evbelor.hospital.module.home.data.net.request

/**
 * 历史计步
 */
data class T6ProStepRecordReq(
    // 计步值
    var stepsTotal: Int,
    // 手环返回的数据时间戳
    var time: String

) : T6ProSyncBaseReq()
