/*
 * Serializable data holder for one doctor's profile, so instances can go through Java
 * serialization; equality and copy cover every constructor field.
 */
package com.evbelor.hospital.module.home.data.bean

import java.io.Serializable

data class DoctorInfo(
        var doctorId :Long,
        var name: String,
        var portraitImg: String,
        var deptId: Int,
        var deptCode : String,
        var deptName : String,
        var workYear : String,
        var jobTitle: String,
        var jobTitleDesc : String,
        /**
         * 是否是签约医生
         * */
        var isFamilyDoctor : Boolean
) : Serializable {

     /**
      * Only doctorId is given; every string becomes empty, deptId 0 and isFamilyDoctor false.
      */
     constructor(doctorId:Long) : this(doctorId,"","",0,"","","","","",false)
}
