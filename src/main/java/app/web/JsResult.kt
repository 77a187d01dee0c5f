package app.web

import android.webkit.WebView
import org.json.JSONObject

/**
 * The page-result holder: the WebViews that opened a page through the bridge's openBrowser
 * (newest last) and the callback id of the page waiting for the result.
 */
object JsResult {
    @JvmField
    var pendingCallbackId: String? = null

    @JvmField
    val webViews: MutableList<WebView?> = ArrayList()

    fun reset() {
        pendingCallbackId = null
    }

    /** The `{status, msg}` object the bridge hands to a page's success/failure function. */
    fun buildResult(status: String, msg: String): JSONObject {
        val result = JSONObject()
        result.put("status", status)
        result.put("msg", msg)
        return result
    }

    /**
     * Answers callback [callbackId] on the newest opener WebView (the page that called
     * openBrowser) through the page's callBackJs, then drops that WebView from the stack.
     */
    fun sendResult(callbackId: String) {
        if (webViews.isEmpty()) return
        val webView = webViews.removeAt(webViews.size - 1)
        val reply = JSONObject()
        reply.put("status", 0)
        reply.put("message", "")
        HandlerProvider.handler.post {
            webView?.evaluateJavascript("EvbeLorJKHtml5.callBackJs($reply,'$callbackId')", null)
        }
    }
}
