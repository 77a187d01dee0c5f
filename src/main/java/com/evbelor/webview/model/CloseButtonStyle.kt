/*
 * Describes the close button: whether it is hidden, plus an optional font colour that may be null.
 */
package com.evbelor.webview.model

data class CloseButtonStyle(
    val hide: Boolean,
    val fontColor: String?,
)
