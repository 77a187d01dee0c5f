/*
 * Holds blood-oxygen auto-test settings, enabled by default from 00:00 to 23:59.
 */
package com.evbelor.hospital.module.home.data.bean

data class BloodOxygen(
    var autoTest: Boolean = true,
    var startTime: String = "00:00",
    var endTime: String = "23:59",
    var testTime: String = "60"
)
