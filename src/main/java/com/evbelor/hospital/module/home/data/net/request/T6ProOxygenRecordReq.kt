package com.evbelor.hospital.module.home.data.net.request

/**
 * 历史血氧
 */
data class T6ProOxygenRecordReq(
    // 血氧值
    var value: Int,
    // 血氧时间
    var time: String
) : T6ProSyncBaseReq()
