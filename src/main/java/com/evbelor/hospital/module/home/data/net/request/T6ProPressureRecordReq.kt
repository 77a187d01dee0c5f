package com.evbelor.hospital.module.home.data.net.request

/**
 * 历史血压
 */
data class T6ProPressureRecordReq(
    // 血压记录产生时间
    var bloodTime: String,
    // 收缩压
    var bloodSystolic: String,
    // 舒张压
    var bloodDiastolic: String

) : T6ProSyncBaseReq()
