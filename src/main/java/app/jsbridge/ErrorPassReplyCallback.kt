/*
 * Replies through the bridge for one callback id, sending the data object when the code is 0 and
 * the error message for any other code.
 */
package app.jsbridge

import app.router.SchemeCallback
import org.json.JSONObject

class ErrorPassReplyCallback(private val bridge: JsBridge,
                             private val callbackId: String): SchemeCallback {

    override fun onResult(code: Int, errorMessage: String, data: JSONObject?) {
        if(code == 0){
            bridge.sendCallback(code, callbackId, data)
        }else{
            bridge.sendCallback(code, callbackId, errorMessage)
        }
    }
}
