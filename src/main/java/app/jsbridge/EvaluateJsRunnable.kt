/*
 * Evaluates a script in the bridge's web view, if one exists, and discards the result.
 */
package app.jsbridge

class EvaluateJsRunnable(private val bridge: JsBridge
                         , private val js: String):Runnable {

    override fun run() {
        bridge.webView?.evaluateJavascript(js, null)
    }
}
