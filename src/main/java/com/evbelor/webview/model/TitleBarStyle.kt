package com.evbelor.webview.model

/**
 * 标题栏样式配置
 */
data class TitleBarStyle(
    val hide: Boolean = true,
    val backgroundColor: String? = null,
    val statusBarStyle: String? = null,
    val statusBarColor: String? = null, // 状态栏颜色
    val title: TitleStyle? = null,
    val closeButton: CloseButtonStyle? = null,
    val backButton: BackButtonStyle? = null,
    val rightButton: RightButtonStyle? = null
)
