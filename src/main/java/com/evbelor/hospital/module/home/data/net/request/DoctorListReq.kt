/*
 * Paged doctor-list request that defaults to 20 per page and asks for a total count.
 */
package com.evbelor.hospital.module.home.data.net.request

data class DoctorListReq(
    var pageNo: Int,
    var pageSize: Int = 20,
    var needCount: Boolean = true,
    var excludeBondDoctor: Boolean = false,
    var interestsId: String = "",

    ) : BaseReq()
