package com.evbelor.notification.service

import android.annotation.SuppressLint
import com.igexin.sdk.PushService

/**
 * 继承 PushService 用于接收个推通道消息
 */
@SuppressLint("Registered")
class GeTuiPushService : PushService()
