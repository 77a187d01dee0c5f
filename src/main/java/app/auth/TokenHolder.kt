/*
 * Keeps the current token in memory and mirrors it into the data store and the WebView cookie jar.
 * saveToken merges a new token into the held one, persists it and resyncs the cookies. clearToken
 * drops the token, wipes the data store in the background and resyncs the cookies. dataStore must
 * be assigned before a token is saved or cleared.
 */
package app.auth

import android.webkit.CookieManager
import app.basic.cache.BasicDataStore
import app.basic.cache.ClearDataStoreAction
import app.dispatch.AppGlobals
import app.json.JsonUtils
import com.evbelor.basic.model.TokenResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TokenHolder {

    lateinit var dataStore: BasicDataStore
    var token: TokenResp? = null
        set(value) {
            field = value
        }

    val listeners = ArrayList<(String?) -> Unit>()

    fun clearToken() {
        if (token != null) {
            token = null
            GlobalScope.launch(Dispatchers.IO) { ClearDataStoreAction(dataStore).clear() }
            syncCookies(AppGlobals.networkConfig.basicUrl)
        }
    }

    fun currentSessionKey(): String? = token?.sessionKey

    fun currentOperatorNo(): String? = token?.operatorNo

    fun saveToken(tokenResp: TokenResp?) {
        var updatedToken = tokenResp
        val currentToken = token
        if (currentToken != null) {
            // An existing token is combined with the new one via plus, and a null argument keeps
            // the existing token, so saveToken(null) never clears it.
            updatedToken = updatedToken?.let { currentToken.plus(it) } ?: currentToken
        }
        token = updatedToken
        if (updatedToken != null) {
            dataStore.saveString(
                "cacheToken_",
                JsonUtils.toJson(updatedToken)
            )
        }
        syncCookies(AppGlobals.networkConfig.basicUrl)
    }

    fun syncCookies(url: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        // All cookies are removed first, so once the token is gone only v_aid is set again; _tk is
        // written only while a session key exists.
        currentSessionKey()?.let { cookieManager.setCookie(url, "_tk=$it") }
        cookieManager.setCookie(url, "v_aid=" + AppGlobals.networkConfig.appId)
        cookieManager.flush()
    }
}
