/*
 * Groups settings: body and target values are strings with defaults, while the five nested setting
 * objects have no defaults and must be supplied.
 */
package com.evbelor.hospital.module.home.data.bean

data class T6proSetting(
    var heighCM: String = "170",
    var weightKG: String = "70",
    var handlight: String = "1",
    var sportTarget: String = "10000",
    var hrm: HRM,
    var bloodOxygen: BloodOxygen,
    var drinkWater: DrinkWater,
    var sitRemind: SitRemind,
    var sosInfo: SosInfo
)
