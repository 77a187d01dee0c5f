/*
 * Mutable settings with defaults: interval 60, siesta and open on, times "10:00" to "20:00".
 */
package com.evbelor.hospital.module.home.data.bean

data class DrinkWater(

    var interval: Int = 60,
    var siesta: Boolean = true,
    var open: Boolean = true,
    var startTime: String = "10:00",
    var endTime: String = "20:00"
)
