package testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.core.ActivityRegistry
import app.router.SchemeRouter
import app.session.SessionManager
import app.web.JsResult
import app.web.WebSchemeHandlers
import com.evbelor.webview.WebviewBaseActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.net.URLDecoder

/** What the web-page tests share: the routes the pages go through, starting a page, and the engine's part of a page load. */
object WebPages {
    /** Routes that reached no handler (SchemeRouter's default block). */
    val unrouted = ArrayList<String>()

    /** The callBackIds the page-router CloseView route was called with. */
    val closed = ArrayList<String>()

    /**
     * The routes the web jobs go through, registered as SchemeInit registers them: http/https →
     * app.web.WebSchemeHandlers. SchemeInit and the other handlers (scheme-routes issue) are not in
     * the build yet, so these stand in for them with the same steps: user/isLogin (as SchemeInit),
     * native-operation/openH5View (as NativeSchemeHandler), page-router CloseView (as
     * SchemeRouteHandler); any other route is only recorded.
     */
    fun installRoutes() {
        unrouted.clear()
        closed.clear()
        SchemeRouter.register("http", WebSchemeHandlers)
        SchemeRouter.register("https", WebSchemeHandlers)
        SchemeRouter.register("user") { _, task ->
            if (task.uri.path == "/isLogin") {
                task.resultCallback?.onResult(0, "", JSONObject().put("isLogin", SessionManager.isSessionValid()))
            }
        }
        SchemeRouter.register("native-operation") { context, task ->
            if (task.uri.path == "/openH5View") {
                val url = task.originalScheme.split("?url=")[1]
                val params = URLDecoder.decode(url.split("&params=")[1], "utf-8")
                val intent = WebviewBaseActivity.IntentFactory.createIntent(context, task.resultCallback, url.split("&params=")[0], params)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        SchemeRouter.register("page-router") { _, task ->
            if (task.uri.path == "/native/open" && task.uri.getQueryParameter("viewName") == "CloseView") {
                val callBackId = JSONObject(task.uri.getQueryParameter("params")!!).optString("callBackId")
                closed.add(callBackId)
                ActivityRegistry.finishWebviewActivities()
                JsResult.sendResult(callBackId)
            }
        }
        SchemeRouter.defaultBlock = { _: Context, task -> unrouted.add(task.originalScheme) }
    }

    private val controllers = HashMap<WebviewBaseActivity, ActivityController<out WebviewBaseActivity>>()

    /** Ends a started page as Android does after finish(). */
    fun destroy(activity: WebviewBaseActivity) {
        controllers.remove(activity)!!.pause().stop().destroy()
    }

    /** Starts the web page the app asked for last (as Android does with startActivity). */
    fun startNext(): WebviewBaseActivity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no page was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out WebviewBaseActivity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        val activity: WebviewBaseActivity = controller.get()
        controllers[activity] = controller
        ActivityRegistry.webviewActivities.add(activity) // as app.core.ActivityTracker does on create
        return activity
    }

    /**
     * The engine's part of a page load (Robolectric's WebView renders nothing): fetch the URL the
     * app loaded, report start, progress and finish to the app's clients, then the page's <title>.
     */
    fun load(webView: WebView): String {
        val shadow = shadowOf(webView)
        val url = shadow.lastLoadedUrl
        val html = URL(url).readText()
        shadow.webViewClient.onPageStarted(webView, url, null)
        shadow.webChromeClient?.onProgressChanged(webView, 100)
        shadow.webViewClient.onPageFinished(webView, url)
        Regex("<title>(.*)</title>").find(html)?.let { shadow.webChromeClient?.onReceivedTitle(webView, it.groupValues[1]) }
        idle()
        return html
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun lastJs(webView: WebView): String? = shadowOf(webView).lastEvaluatedJavascript
}
