/*
 * Holds only a string patient ID and, unlike the other requests, does not extend BaseReq.
 */
package com.evbelor.hospital.module.home.data.net.request

data class T6StepTargetReq(
    var patientId: String
)
