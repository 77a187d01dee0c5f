/*
 * Request binding a doctor by id, carrying every BaseReq field as well.
 */
package com.evbelor.hospital.module.home.data.net.request

data class BindDoctorWithoutInterestsIdReq(var userFrom:String,var doctorId:String) : BaseReq()
