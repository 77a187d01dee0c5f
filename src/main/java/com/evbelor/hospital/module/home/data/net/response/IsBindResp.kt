package com.evbelor.hospital.module.home.data.net.response

/** Answer of iot-device/app/device/regular/isBind: whether the watch is bound, and to whom. */
data class IsBindResp(val isBind: Boolean = false, val userId: String? = null)
