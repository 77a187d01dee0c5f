/*
 * Holds a doctor's id, name and department as mutable data properties.
 */
package com.evbelor.hospital.module.home.data.net.response

data class DoctorDto(
    var doctorId: Long,   //doc的id
    var name: String,  //医生姓名
    var deptName: String // 医生科室
)
