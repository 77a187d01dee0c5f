/*
 * Reports a scheme result to the page through the bridge's sendCallback, using the router's code
 * as status: the result object on code 0, otherwise the error message.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject

class JsResultCallback(val bridge: JsBridge, val callbackId: String) : SchemeCallback {

    override fun onResult(code: Int, errorMessage: String, resultJson: JSONObject?) {
        val callbackId = this.callbackId
        if (code == 0) {
            this.bridge.sendCallback(code, callbackId, resultJson)
        } else {
            this.bridge.sendCallback(code, callbackId, errorMessage)
        }
    }
}
