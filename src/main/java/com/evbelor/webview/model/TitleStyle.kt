package com.evbelor.webview.model

/**
 * 标题样式配置
 */
data class TitleStyle(
    val text: String,
    val fontColor: String?
)
