package com.evbelor.hospital.module.home.data.net.request

/**
 * 历史睡眠
 */
data class T6ProSleepRecordReq(
    //睡眠类型：0:清醒  1:浅睡   2:深睡
    var sleepType: Int,
    // 睡眠阶段 1:完整日期 2：当前阶段时间
    var sleepCategory: Int=1,
    // 开始时间戳
    var startTime: String,
    // 结束时间戳
    var endTime: String,
    // 睡眠日期
    var sleepDate: String
) : T6ProSyncBaseReq()
