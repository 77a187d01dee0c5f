/*
 * Settles the stop-recording promise from the router reply: code 0 needs a non-empty
 * mediaRecorderInfo to resolve with it, an empty value rejects with "error", and a nonzero code
 * rejects with the router's message.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import app.router.SchemeCallback
import org.json.JSONObject

class StopRecordCallback(private val promise: Promise?) : SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
        if (code == 0) {
            val playVoiceInfo = json?.getString("mediaRecorderInfo").orEmpty()
            if (playVoiceInfo == "") {
                promise?.reject("error")
            } else {
                promise?.resolve(playVoiceInfo)
            }
        } else {
            promise?.reject(errorMessage)
        }
    }

}
