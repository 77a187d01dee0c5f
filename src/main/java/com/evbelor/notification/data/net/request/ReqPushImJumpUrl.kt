/*
 * Request body that carries an entrance doctor id and a person id, both required strings.
 */
package com.evbelor.notification.data.net.request

data class ReqPushImJumpUrl constructor(
    val entranceDoctorId: String,
    val personId: String
)
