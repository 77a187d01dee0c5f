/*
 * Web page activity variant that opens without the navigation header.
 */
package com.evbelor.webview

class WebviewActivity : WebviewBaseActivity() {
    override fun shouldShowNavHeader(): Boolean = false
}
