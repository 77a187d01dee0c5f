/*
 * Holds a user's point balance with the account's id and timestamps.
 */
package com.evbelor.hospital.module.home.data.net.response

data class PointAccountResp(
    var createAt: String,
    var id: Long,
    var updateAt: String,
    var userId: String,
    var point: Int
)
