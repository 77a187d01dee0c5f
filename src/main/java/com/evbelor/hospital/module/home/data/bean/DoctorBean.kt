/*
 * Pairs a doctor's profile with user and person IDs, a gid, a type and an active flag; being
 * Serializable, writing it also needs doctorInfo to be serializable.
 */
package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

data class DoctorBean(
    var userId: Long,
    var personId: Long,
    var gid: String,
    var type: Int,
    var isActive: Boolean,
    var doctorInfo: DoctorInfo
) : Serializable {
    /**
     * Secondary constructor for callers without a type or status: it sets type to 0 and isActive
     * to false.
     */
    constructor(userId: Long, personId: Long, gid: String, doctorInfo: DoctorInfo) :
            this(userId, personId, gid, 0, false, doctorInfo)
}
