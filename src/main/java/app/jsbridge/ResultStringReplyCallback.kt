/*
 * Turns a scheme result into a success or fail JsResult for one callback id and reduces the code
 * to 0 or 1.
 */
package app.jsbridge

import app.router.SchemeCallback
import app.web.JsResult
import org.json.JSONObject

class ResultStringReplyCallback(private val bridge: JsBridge,
                               private val callbackId: String): SchemeCallback {

    override fun onResult(code: Int, errorMessage: String, data: JSONObject?) {
        if(code == 0){
            // Success needs non-null data, and null throws here.
            data!!
            bridge.sendCallback(0, callbackId, JsResult.buildResult("success", data.optString("result").toString()))
        }else{
            bridge.sendCallback(1, callbackId, JsResult.buildResult("fail", errorMessage))
        }
    }
}
