/*
 * Holds one doctor's profile and hospital details as a mutable response object, including a nested
 * BoundDoctor and three Boolean flags.
 */
package com.evbelor.hospital.module.home.data.net.response

/**
 * Equality, hashCode and copy cover every constructor property, including boundDoctor. Only
 * channel is nullable, so constructing it from Kotlin requires a value for every other field.
 */
data class DoctorInfoResp(
    var doctorId: Long,
    var name: String,
    var introduction: String,
    var expertIn: String,
    var portraitImg: String,
    var workDate: String,
    var serviceYears: String,
    var welSpeechVoiceUrl: String,
    var welSpeechText: String,
    var welSpeechVideoUrl: String,
    var txVid: String,
    var imgUrl: String,
    var title: String,
    var titleAlias: String,
    var photograph: String,
    var backPhotograph: String,
    var deptName: String,
    var departmentName: String,
    var levelCode: String,
    var levelName: String,
    var hospitalId: String,
    var hospitalName: String,
    var hospitalAliasName: String,
    var hospitalLicenseNo: String,
    var hasBond: Boolean,
    var vip: Boolean,
    var onlineGroup: Boolean,
    var boundDoctor: BoundDoctor,
    var channel: String?,
    var addWechatFriendRemainder: Boolean
)
