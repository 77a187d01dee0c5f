/*
 * Settles the QR scan promise: code 0 resolves with the result string from the reply JSON, which
 * must be present, and any other code rejects with the error message.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import app.router.SchemeCallback
import org.json.JSONObject

class ScanResultCallback(private val promise: Promise): SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
        if(code == 0){
            val result = json!!.optString("result")
            promise.resolve(result ?: "")
        } else {
            promise.reject(errorMessage)
        }
    }
}
