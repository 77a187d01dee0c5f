package app.jsbridge

import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.constants.Constants
import app.json.JsonUtils
import app.router.SchemeRouter
import app.web.JsResult
import com.evbelor.basic.model.TokenResp
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.webview.R
import com.evbelor.webview.WebviewBaseActivity
import com.evbelor.webview.WebviewTitleActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import testing.AppStart
import testing.WebPages

/** The page calls the app through the "fly" object, as the page's script would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsBridgeTest {
    private lateinit var server: BackendServer
    private lateinit var sessionKey: String
    private lateinit var token: String
    private lateinit var page: WebviewBaseActivity
    private lateinit var webView: WebView
    private lateinit var fly: JsBridge

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        server = AppStart.server()
        server.putPage("/h5/bridge.html", "<html><head><title>Bridge</title></head><body><script>fly.postMessage('…')</script></body></html>")
        server.putPage("/h5/second.html", "<html><head><title>Second</title></head><body>second</body></html>")
        server.addAccount("10001", "13800000000")
        val (loginToken, key) = server.login("10001")
        token = loginToken
        sessionKey = key
        BasicDataStore(app, ".token_manager").saveString("cacheToken_", JsonUtils.toJson(TokenResp(key, loginToken, "10001")))
        BasicModuleInit.initialize(app)
        AppStart.waitFor("the stored session") { TokenHolder.currentSessionKey() == key }
        WebPages.installRoutes()

        SchemeRouter.dispatch(app, null, Constants.H5_URL + "h5/bridge.html")
        page = WebPages.startNext()
        webView = page.h5View.webView
        WebPages.load(webView)
        fly = shadowOf(webView).getJavascriptInterface("fly") as JsBridge
    }

    @After
    fun stop() = server.stop()

    private fun post(callbackId: String, action: String, args: Any) {
        fly.postMessage(JSONObject().put("callbackId", callbackId).put("cmd", JSONObject().put("action", action).toString())
            .put("args", args.toString()).toString())
        WebPages.idle()
    }

    @Test
    fun getSessionKeyAnswersWithTheSessionKey() {
        post("c1", "getSessionKey", "")
        assertEquals("EvbeLorJKHtml5.callBackJs('{\"status\":0,\"message\":\"$sessionKey\"}','c1')", WebPages.lastJs(webView))
    }

    @Test
    fun autoLoginRefreshesTheSessionAndAnswersTheNewKey() {
        post("c5", "autoLogin", "")
        val newKey = TokenHolder.currentSessionKey()!!
        assertTrue(newKey != sessionKey)
        assertEquals(server.sessionKeyOf(token), newKey)
        assertEquals("EvbeLorJKHtml5.callBackJs('{\"status\":0,\"message\":\"$newKey\"}','c5')", WebPages.lastJs(webView))
    }

    @Test
    fun setTitleBarChangesTheHeader() {
        post("c2", "setTitleBar", JSONObject().put("hide", false).put("title", JSONObject().put("text", "My plan"))
            .put("closeButton", JSONObject().put("hide", true))
            .put("rightButton", JSONObject().put("hide", false).put("type", "text").put("text", "Share").put("onclick", "app.share()")))
        assertEquals("My plan", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_close).visibility)
        assertEquals("Share", page.findViewById<TextView>(R.id.iv_base_tv).text.toString())
        page.findViewById<View>(R.id.rl_iv_base_menu).performClick()
        WebPages.idle()
        assertEquals("app.share()", WebPages.lastJs(webView))
    }

    @Test
    fun openBrowserOpensSecondPageAndExitWebviewAnswersTheFirst() {
        post("c3", "openBrowser", JSONObject().put("url", "h5/second.html"))
        assertEquals(listOf(webView), JsResult.webViews)
        val second = WebPages.startNext()
        assertTrue(second is WebviewTitleActivity)
        assertEquals(Constants.H5_URL + "h5/second.html", shadowOf(second.h5View.webView).lastLoadedUrl)
        assertEquals("c3", JSONObject(second.intent.getStringExtra("params")!!).getString("openBrowserCBKId"))
        WebPages.load(second.h5View.webView)

        val secondFly = shadowOf(second.h5View.webView).getJavascriptInterface("fly") as JsBridge
        secondFly.postMessage(JSONObject().put("callbackId", "d1").put("cmd", "{\"action\":\"exitWebview\"}").put("args", "").toString())
        WebPages.idle()
        assertTrue(second.isFinishing)
        assertEquals("EvbeLorJKHtml5.callBackJs({\"status\":0,\"message\":\"\"},'c3')", WebPages.lastJs(webView))
        assertTrue(JsResult.webViews.isEmpty())
    }

    @Test
    fun schemeRunsTheRouteAndAnswersItsResult() {
        post("c4", "scheme", JSONObject().put("scheme", "taiyi://user/isLogin"))
        assertEquals("EvbeLorJKHtml5.callBackJs({\"status\":0,\"message\":{\"code\":0,\"errorMessage\":\"\",\"result\":{\"isLogin\":true}}},'c4')",
            WebPages.lastJs(webView))
    }

    @Test
    fun appLinkWithJsCbIdRunsTheRouteAndAnswersThePage() {
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "taiyi://user/isLogin?jsCbID=onLogin")
        WebPages.idle()
        assertTrue(handled)
        assertEquals("javascript:window.onSTJSMessage.onLogin({\"code\":0,\"errorMessage\":\"\",\"result\":{\"isLogin\":true}})",
            WebPages.lastJs(webView))
    }

    @Test
    fun telLinkLeavesThePageForTheDialer() {
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel://10086"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("tel:10086", intent.dataString)
    }
}
