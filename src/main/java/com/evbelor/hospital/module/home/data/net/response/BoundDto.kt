package com.evbelor.hospital.module.home.data.net.response

/**
 * A reduced form of BoundDoctor that keeps only the three ids and the IM group id.
 */
data class BoundDto(
    var userId: Long,   //doc的id
    var sourceUserId: Long,  //家庭id
    var personId: Long,// 人员ID
    var groupId: String, //群ID
)
