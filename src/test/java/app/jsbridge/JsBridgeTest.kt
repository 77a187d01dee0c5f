/*
 * Tests the page-to-app bridge as a real page meets it. start() logs a user in on the backend,
 * opens bridge.html through the H5 http route, loads it and fetches the "fly" JavaScript
 * interface. Each test then posts one JSON message and reads back the JavaScript the app sent into
 * the WebView. Answers are calls to EvbeLorJKHtml5.callBackJs carrying a status/message object and
 * the message's callbackId. App links are the exception: they answer through window.onSTJSMessage,
 * using the jsCbID named in the link.
 */
package app.jsbridge

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.auth.TokenHolder
import app.constants.Constants
import app.router.SchemeRouter
import app.web.JsResult
import com.evbelor.basic.model.TokenResp
import com.evbelor.webview.R
import com.evbelor.webview.WebviewBaseActivity
import com.evbelor.webview.WebviewTitleActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.AppStart
import testing.WebPages

/**
 * A logged-in user's page, opened through the http route SchemeInit registers at start, calls the
 * app through the "fly" object, as the page's script would.
 */
@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {
    private lateinit var server: BackendServer
    private lateinit var sessionKey: String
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
        // The session key, not the token, is what getSessionKey must hand back, so it is kept for
        // that test.
        val (token, key) = server.login("10001")
        sessionKey = key
        AppStart.agreedToPrivacy()
        // Saved before the page opens, so both the route and the page see a logged-in user.
        TokenHolder.saveToken(TokenResp(key, token, "10001"))

        SchemeRouter.dispatch(app, null, Constants.H5_URL + "h5/bridge.html")
        page = WebPages.startNext()
        webView = page.h5View.webView
        WebPages.load(webView)
        // The bridge object is read back from the WebView's shadow, so tests can call it as the
        // page's script would without running JavaScript.
        fly = shadowOf(webView).getJavascriptInterface("fly") as JsBridge
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds the bridge's message format: cmd is a JSON string holding the action, and args is
     * also sent as a string (an empty string stays empty, a JSONObject becomes its JSON text). The
     * main looper is then drained so the answer reaches the WebView.
     */
    private fun post(bridge: JsBridge, callbackId: String, action: String, args: Any) {
        bridge.postMessage(JSONObject().put("callbackId", callbackId).put("cmd", JSONObject().put("action", action).toString())
            .put("args", args.toString()).toString())
        WebPages.idle()
    }

    @Test
    fun getSessionKeyAnswersWithTheSessionKey() {
        post(fly, "c1", "getSessionKey", "")
        // Here the message is a quoted JSON string inside the call, unlike the object form that
        // the other actions answer with.
        assertEquals("EvbeLorJKHtml5.callBackJs('{\"status\":0,\"message\":\"$sessionKey\"}','c1')", WebPages.lastJs(webView))
    }

    @Test
    fun setTitleBarChangesTheHeader() {
        post(fly, "c2", "setTitleBar", JSONObject().put("hide", false).put("title", JSONObject().put("text", "My plan"))
            .put("closeButton", JSONObject().put("hide", true))
            .put("rightButton", JSONObject().put("hide", false).put("type", "text").put("text", "Share").put("onclick", "app.share()")))
        assertEquals("My plan", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_close).visibility)
        assertEquals("Share", page.findViewById<TextView>(R.id.iv_base_tv).text.toString())
        // Tapping the right button runs its onclick text as JavaScript in the page.
        page.findViewById<View>(R.id.rl_iv_base_menu).performClick()
        WebPages.idle()
        assertEquals("app.share()", WebPages.lastJs(webView))

        // a short colour is no Android colour: the header takes the rest
        post(fly, "c9", "setTitleBar", JSONObject().put("hide", false).put("statusBarColor", "#fff").put("backgroundColor", "#fff")
            .put("title", JSONObject().put("text", "Your plan").put("fontColor", "#fff")))
        // Only the title is checked: the call must still apply it after meeting colours it cannot
        // parse.
        assertEquals("Your plan", page.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    /** The second page comes through the native-operation/openH5View route; back on it goes through the close route and answers the first. */
    @Test
    fun openBrowserOpensASecondPageWhoseBackAnswersTheFirst() {
        post(fly, "c3", "openBrowser", JSONObject().put("url", "h5/second.html"))
        // The opening page's WebView is held in JsResult until the second page closes, so the
        // answer for c3 has a target.
        assertEquals(listOf(webView), JsResult.webViews)
        val second = WebPages.startNext()
        assertTrue(second is WebviewTitleActivity)
        // The relative url is resolved against Constants.H5_URL.
        assertEquals(Constants.H5_URL + "h5/second.html", shadowOf(second.h5View.webView).lastLoadedUrl)
        WebPages.load(second.h5View.webView)
        assertEquals("Second", second.findViewById<TextView>(R.id.tv_title).text.toString())

        // BACK finishes the second page, and that close is what sends c3 its answer and empties
        // JsResult.
        second.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        WebPages.idle()
        assertTrue(second.isFinishing)
        assertEquals("EvbeLorJKHtml5.callBackJs({\"status\":0,\"message\":\"\"},'c3')", WebPages.lastJs(webView))
        assertTrue(JsResult.webViews.isEmpty())
    }

    @Test
    fun exitWebviewClosesThePage() {
        post(fly, "c4", "exitWebview", "")
        assertTrue(page.isFinishing)
    }

    @Test
    fun schemeRunsTheRouteAndAnswersItsResult() {
        post(fly, "c5", "scheme", JSONObject().put("scheme", "taiyi://user/isLogin"))
        assertEquals("EvbeLorJKHtml5.callBackJs({\"status\":0,\"message\":{\"code\":0,\"errorMessage\":\"\",\"result\":{\"isLogin\":true}}},'c5')",
            WebPages.lastJs(webView))
    }

    @Test
    fun appLinkWithJsCbIdRunsTheRouteAndAnswersThePage() {
        // A link carrying jsCbID is handled by the WebView client itself, which returns true so
        // the WebView does not load it.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "taiyi://user/isLogin?jsCbID=onLogin")
        WebPages.idle()
        assertTrue(handled)
        assertEquals("javascript:window.onSTJSMessage.onLogin({\"code\":0,\"errorMessage\":\"\",\"result\":{\"isLogin\":true}})",
            WebPages.lastJs(webView))
    }

    /** The bridge has no answer of its own for an action it does not know: the page hears nothing. */
    @Test
    fun unknownActionIsLeftUnanswered() {
        post(fly, "c6", "noSuchAction", "")
        // Null means nothing at all was evaluated in the page.
        assertNull(WebPages.lastJs(webView))
    }

    @Test
    fun telLinkLeavesThePageForTheDialer() {
        // The tel link is not loaded; the app starts ACTION_VIEW on tel:10086 instead, without the
        // slashes.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "tel://10086"))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("tel:10086", intent.dataString)
    }
}
