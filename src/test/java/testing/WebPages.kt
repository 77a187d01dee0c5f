package testing

import android.os.Looper
import android.webkit.WebView
import com.evbelor.webview.WebviewBaseActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** What the web-page tests share: Android's part of starting a page, and the engine's part of a page load. */
object WebPages {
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
        return activity
    }

    /**
     * The engine's part of a page load (Robolectric's WebView renders nothing): fetch the URL the
     * app loaded from the backend stand-in, report start, progress and finish to the app's
     * clients, then the page's <title>.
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
