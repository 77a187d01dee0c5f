/*
 * Describes the right button's style and action; hide defaults to true whenever it is omitted.
 */
package com.evbelor.webview.model

data class RightButtonStyle(
    val hide: Boolean = true,
    val text: String,
    val fontColor: String,
    val type: String,
    val imgUrl: String, // 图标图显示的url
    val onclick: String
)
