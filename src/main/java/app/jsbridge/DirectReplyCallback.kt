/*
 * Forwards every result's code and data to the bridge under one fixed callback id and drops the
 * error message.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject

class DirectReplyCallback(private val bridge: JsBridge,
                          private val callbackId: String): SchemeCallback {

    override fun onResult(code: Int, errorMessage: String, data: JSONObject?) {
        bridge.sendCallback(code, callbackId, data)
    }
}
