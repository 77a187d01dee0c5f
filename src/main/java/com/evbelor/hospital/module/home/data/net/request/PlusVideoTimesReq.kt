/*
 * Request body extending BaseReq with a video ID and operator string.
 */
package com.evbelor.hospital.module.home.data.net.request

data class PlusVideoTimesReq(
        var videoId: String,
        var operator: String

):BaseReq()
