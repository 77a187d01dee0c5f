/*
 * Holds sit-reminder settings; every field has a default, and the start and end times are
 * unvalidated strings.
 */
package com.evbelor.hospital.module.home.data.bean

data class SitRemind (
    // 久坐提醒数
    var interval: Int = 60,
    // 是否忽略午休
    var siesta: Boolean = true,
    // 是否开启
    var open: Boolean = true,
    // 开始时间
    var startTime: String = "10:00",
    // 结束时间
    var endTime: String = "20:00"
)
