/*
 * Mutable record of four nullable strings, with doctorId also kept as text.
 */
package com.evbelor.hospital.module.home.data.net.response

data class HospitalResp(
    var hospitalName: String?,
    var hospitalAliasName: String?,
    var hospitalLicenseNo: String?,
    var doctorId: String?
)
