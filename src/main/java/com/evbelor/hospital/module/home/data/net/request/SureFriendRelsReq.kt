package com.evbelor.hospital.module.home.data.net.request

/**
 * Family ID is a String but elder ID a Long; authorization defaults to 0 (no).
 */
data class SureFriendRelsReq(
    // 授权人ID 即家属ID
    var consumerOwnerId: String,
    // 被授权人ID 即老人ID
    var providerOwnerId: Long,
    // 授权标志 1:是 0:否
    var isCheckAuth: Int=0
) : BaseReq()
