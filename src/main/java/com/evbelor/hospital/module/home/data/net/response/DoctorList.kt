/*
 * Wraps DoctorInfoResp items in one list held under the property models.
 */
package com.evbelor.hospital.module.home.data.net.response

data class DoctorList(
    var models: List<DoctorInfoResp>
)
