/*
 * Registers a back-key script for the page currently loaded in the H5View's WebView, doing nothing
 * while no URL is loaded.
 */
package com.evbelor.webview.view

fun H5View.operatorHookBack(script: String?) {
    val url = this.mWebView.url
    if (url != null) {
        this.putBackKeyUrl(url, script)
    }
}
