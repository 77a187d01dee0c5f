/*
 * Holds one doctor's profile as a data class; all fifteen fields are required and non-null, so
 * every value must be given when constructing it.
 */
package com.evbelor.hospital.module.home.data.bean

data class Doctor(
    var deptCode: String,
    var deptName: String,
    var doctorId: Long,
    var doctorType: String,
    var hospital: String,
    var imgUrl: String,
    var introduction: String,
    var levelCode: String,
    var levelName: String,
    var name: String,
    var roomId: String,
    var skilledField: String,
    var title: String,
    var welcomeText: String,
    var welcomeVideoUrl: String
)
