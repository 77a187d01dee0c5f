package com.evbelor.hospital.module.home.data.net.response

/**
 * Links a doctor to a patient. Both times are raw strings, and status is an integer validity flag.
 */
data class BoundDoctor(
    var doctorId: Long,  //	专家ID
    var userId: Long,//	用户ID
    var sourceUserId: Long,//	病人用户ID
    var personId: Long,//	会员ID
    var groupId: String,//	IM聊天群ID
    var wxGroupId: String,//	微信群群ID
    var serviceType: String,//	服务类型
    var serviceCode: String,//	服务编号
    var interestsId: String,//	权益ID
    var sourceInterestsId: String,//	来源权益ID
    var boundTime: String,//	绑定时间
    var expireTime: String,//	过期时间
    var status: Int// 是否有效
)
