/*
 * Pairs a string userId with a read-only list of MyAvailableRightInfo entries.
 */
package com.evbelor.hospital.module.home.data.net.response

data class FamilyMemberResp(
    val userId: String,    // 我的家庭机构编码
    val familyList: List<MyAvailableRightInfo>
)
