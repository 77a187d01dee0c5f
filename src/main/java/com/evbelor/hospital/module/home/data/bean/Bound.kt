/*
 * Holds one bound-service record with ids, counts, URLs and times; unlike the other beans here, no
 * property has a default, so each must be supplied.
 */
package com.evbelor.hospital.module.home.data.bean

data class Bound(
    var accompanyDays: Int,
    var bindNewPerson: Boolean,
    var bindPersonLimit: Int,
    var bindPersons: List<String>,
    var boundTime: String,
    var doctorId: Long,
    var expireTime: String,
    var groupId: String,
    var interestsId: String,
    var personId: Long,
    var personJumpUrl: String,
    var qrCodeUrl: String,
    var remainingDays: Int,
    var renewRemainder: Boolean,
    var serviceCode: String,
    var serviceType: String,
    var status: Int,
    var userId: Long
)
