/*
 * Holds a BLE device's name and address, both empty by default.
 */
package com.evbelor.hospital.module.home.data.bean

data class BleDevices(
    var name: String = "",
    var address: String = ""
)
