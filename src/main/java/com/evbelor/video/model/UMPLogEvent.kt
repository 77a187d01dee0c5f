package com.evbelor.video.model

/**
 @param content_name 事件名称
 @param consultation_id 问诊号
 @param source 从哪里触发

 **/

data class UMPLogEvent(val content_name: String,
                       val consultation_id: String? = null, val type: String? = null, val source: String? = null, val errorCodeDesc: String? = null) {

}
