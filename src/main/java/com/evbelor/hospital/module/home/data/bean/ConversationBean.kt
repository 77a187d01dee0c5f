package com.evbelor.hospital.module.home.data.bean

import com.evbelor.im.business.internal.room.entity.LastMessageWithDoctor
import java.io.Serializable

//医生聊天对话
data class ConversationBean(
    var imgUrl: String = "", //图片地址
    var name: String = "", //姓名
    var privateDoctorBean: DoctorBean? = null,
    var LastMessageWithDoctor: LastMessageWithDoctor = LastMessageWithDoctor()
) : Serializable {
}
