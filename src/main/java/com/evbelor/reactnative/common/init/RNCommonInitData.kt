package com.evbelor.reactnative.common.init

import android.app.Application

/**
 * 提供组件初始化时的数据集
 */
data class RNCommonInitData(
    val context: Application,
    val downloadUrl: String,
    val appId: String,
    val testEnv: Boolean = false
)
