/*
 * Replies through the bridge for a fixed callback id: code 0 carries the data, and any other code
 * carries the error message instead.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject

class ObjectReplyCallbackAlt(private val bridge: JsBridge,
                             private val callbackId: String): SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, data: JSONObject?) {
        if(code == 0){
            bridge.sendCallback(code, callbackId, data)
        }else{
            bridge.sendCallback(code, callbackId, errorMessage)
        }
    }
}
