/*
 * Request carrying a list of user ids for family members, plus an integer limit.
 */
package com.evbelor.hospital.module.home.data.net.request

data class FamilyMemberListReq(
    var limit: Int,
    var userIds: List<String>
):BaseReq()
