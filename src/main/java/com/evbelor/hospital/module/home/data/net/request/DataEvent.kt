/*
 * Event-tracking request; fromUserId falls back to an empty string when currentOperatorNo()
 * returns null, and only eventAction, eventTime, bizId and classify need explicit values.
 */
package com.evbelor.hospital.module.home.data.net.request

import app.auth.TokenHolder

data class DataEvent(
    var fromUserId: String = TokenHolder.currentOperatorNo() ?: "",
    var appName: String = "太医管家APP-ANDRIOD",
    var eventType: String = "video",
    var eventAction: String,
    var eventTime: String, // 用户访问的时间点
    var viewTime: String = "", // 停留时间
    var bizId: Array<String>,
    var classify: String, // 标识分类
) : BaseReq()
