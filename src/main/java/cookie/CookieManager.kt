package cookie

import app.auth.TokenHolder
import app.constants.Constants
import app.dispatch.AppGlobals

/** After a token change, the WebView cookies of the cookie host carry the new session key. */
object CookieManager {
    fun setCookie() {
        val cookieManager = android.webkit.CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        TokenHolder.currentSessionKey()?.let { cookieManager.setCookie(Constants.COOKIE_URL, "_tk=$it") }
        cookieManager.setCookie(Constants.COOKIE_URL, "v_aid=" + AppGlobals.networkConfig.appId)
        cookieManager.flush()
    }
}
