/*
 * Opens web pages through SchemeRouter and checks what the web activities do with them. A link
 * with a callback starts WebviewTitleActivity. The router registers the callback under an id
 * passed in the intent and appended to the loaded URL, and the id is removed when the page is
 * destroyed. Loading the page sets the title bar from the HTML title. A URL with showNaviHeader=0
 * opens WebviewActivity, where a hookBack command makes Back run page script until the hook is
 * sent again without a script.
 */
package com.evbelor.webview

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.constants.Constants
import app.jsbridge.CallbackRegistry
import app.jsbridge.JsBridge
import app.router.SchemeCallback
import app.router.SchemeRouter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Web pages opened through the routes SchemeInit registers at the app's start (MainApplication). */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = AppStart.server()
        // The page both tests open; its title element is what the title assertions read.
        server.putPage("/h5/news.html", "<html><head><title>Health news</title></head><body>news</body></html>")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun linkOpensPageThatLoadsWithItsTitle() {
        val url = Constants.H5_URL + "h5/news.html"
        // The callback does nothing; the test only checks that this exact object is kept in
        // CallbackRegistry.
        val callback = object : SchemeCallback {
            override fun onResult(code: Int, msg: String, data: JSONObject?) {}
        }
        SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), callback, url)

        val page = WebPages.startNext()
        assertTrue(page is WebviewTitleActivity)
        val callId = page.intent.getStringExtra("stPageCallId")!!
        // The registry holds the callback behind a reference read with get(), and === compares
        // identity, not equality.
        assertTrue(CallbackRegistry.callbacks[callId]!!.get() === callback)
        val webView = page.h5View.webView
        // This link has no query, so the call id is appended after a ?.
        assertEquals("$url?stPageCallId=$callId", shadowOf(webView).lastLoadedUrl)
        // The JavaScript bridge is exposed to the page under the name fly.
        assertTrue(shadowOf(webView).getJavascriptInterface("fly") is JsBridge)
        assertTrue(webView.settings.userAgentString.endsWith(" EvbeLorJK/1.42.1 hybridVersion/3.0"))

        // Once the load finishes, four things are checked: the title bar, the activity title, the
        // visible web view and the hidden error view.
        WebPages.load(webView)
        assertEquals("Health news", page.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Health news", page.title.toString()) // through the system/setTitle route
        assertEquals(View.VISIBLE, webView.visibility)
        assertEquals(View.INVISIBLE, page.h5View.errorView!!.visibility)

        page.finish()
        WebPages.destroy(page)
        // Only after destroy is the callback gone from the registry.
        assertFalse(CallbackRegistry.callbacks.containsKey(callId))
    }

    @Test
    fun hookBackRunsThePageScriptOnBackThenBackCloses() {
        // showNaviHeader=0 sends the router to WebviewActivity instead of the titled one, and no
        // callback is passed.
        SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), null, Constants.H5_URL + "h5/news.html?showNaviHeader=0")
        val page = WebPages.startNext()
        assertTrue(page is WebviewActivity)
        val webView = page.h5View.webView
        WebPages.load(webView)
        val fly = shadowOf(webView).getJavascriptInterface("fly") as JsBridge
        // The hook is bound to the page's current URL; while it has a script, Back runs that
        // script and keeps the page open.
        val hook = JSONObject().put("url", webView.url).put("script", "app.onBack()")
        // A command arrives as a JSON string: its cmd field is itself a JSON string, and args
        // carries the serialized hook.
        fly.postMessage(JSONObject().put("callbackId", "c1").put("cmd", "{\"action\":\"hookBack\"}").put("args", hook.toString()).toString())

        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Idling lets the posted script reach the web view before lastJs reads it.
        WebPages.idle()
        assertEquals("app.onBack()", WebPages.lastJs(webView))
        assertFalse(page.isFinishing)

        // Sending the hook again without a script turns the hook off, so the next Back finishes
        // the page.
        hook.remove("script")
        fly.postMessage(JSONObject().put("callbackId", "c2").put("cmd", "{\"action\":\"hookBack\"}").put("args", hook.toString()).toString())
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
    }
}
