/*
 * Describes the back button: an override flag, font colour, image URL and an onclick string.
 */
package com.evbelor.webview.model

data class BackButtonStyle(
    val override: Boolean,
    val fontColor: String,
    val imageUrl: String,
    val onclick: String
)
