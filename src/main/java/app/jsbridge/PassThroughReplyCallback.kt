/*
 * Relays each result's code and data to the bridge for one callback id, whatever the code, and
 * ignores the error message.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject

class PassThroughReplyCallback(private val bridge: JsBridge,
                               private val callbackId: String): SchemeCallback {

    override fun onResult(code: Int, errorMessage: String, data: JSONObject?) {
        bridge.sendCallback(code, callbackId, data)
    }

}
