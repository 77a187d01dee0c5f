/*
 * Pairs a doctorId and personId with a gid string, all three required.
 */
package com.evbelor.hospital.module.home.data.bean

data class LastMessageDoctorBean(
	var doctorId : Long,
	var personId : Long,
	var gid : String
)
