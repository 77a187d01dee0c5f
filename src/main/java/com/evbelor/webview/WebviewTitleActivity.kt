/*
 * Web page activity variant that opens with the navigation header shown.
 */
package com.evbelor.webview

class WebviewTitleActivity : WebviewBaseActivity() {
    override fun shouldShowNavHeader(): Boolean = true
}
