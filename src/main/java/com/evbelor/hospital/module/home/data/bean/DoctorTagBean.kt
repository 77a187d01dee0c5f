package com.evbelor.hospital.module.home.data.bean

import com.evbelor.hospital.module.home.data.net.response.DoctorTags

/**
 * @Description:     医生标签/擅长
 */

data class DoctorTagBean(var doctorId: String, var doctorTagsList: List<DoctorTags>)
