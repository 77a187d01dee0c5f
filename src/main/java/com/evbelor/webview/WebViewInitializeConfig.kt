/*
 * Holds the start URL, environment flag, and URL and ID settings for web view setup.
 */
package com.evbelor.webview

data class WebViewInitializeConfig(
    val h5Url: String,
    val isProductEnv: Boolean,
    val filePublicUrl : String,
    val cookieUrl : String,
    val appId : String,
)
