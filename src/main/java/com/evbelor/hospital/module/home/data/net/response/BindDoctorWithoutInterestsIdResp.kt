/*
 * Mutable holder of non-null identifier and status strings; hasFamilyDoctorInterests is typed as
 * String, not Boolean.
 */
package com.evbelor.hospital.module.home.data.net.response

data class BindDoctorWithoutInterestsIdResp(
    var activeId: String,
    var activeMessage: String ,
    var interestsId: String ,
    var userId: String ,
    var personId: String ,
    var groupId: String ,
    var doctorId: String,
    var activeStatus: String ,
    var hasFamilyDoctorInterests: String
)
