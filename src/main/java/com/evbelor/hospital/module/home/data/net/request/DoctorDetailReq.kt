/*
 * Doctor detail request; interestsId defaults to an empty string when omitted.
 */
package com.evbelor.hospital.module.home.data.net.request

data class DoctorDetailReq(var doctorId: String, var interestsId: String = "") : BaseReq()
