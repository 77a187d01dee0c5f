package com.evbelor.hospital.module.home.data.net.request

/**
 * 患者信息请求
 */
data class PatientInfoReq(
        val patientId: String, //病患id
        var items: ArrayList<String> //需要查询的信息项
)
