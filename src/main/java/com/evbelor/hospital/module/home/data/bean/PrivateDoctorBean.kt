package com.evbelor.hospital.module.home.data.bean

/**
 * 专属医生信息
 */
data class PrivateDoctorBean(
    var bound: Bound?,
    var doctor: Doctor?
)
