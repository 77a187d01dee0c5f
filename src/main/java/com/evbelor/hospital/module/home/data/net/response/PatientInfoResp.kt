/*
 * Links a patient id to health base data and a step total kept as text.
 */
package com.evbelor.hospital.module.home.data.net.response

data class PatientInfoResp(
    val patientId: String,
    val healthBase: HealthBase,
    val stepsTotal: String,
)
