/*
 * Settles the start-recording promise from the router reply: code 0 with a non-empty
 * mediaRecorderInfo resolves with that string, while an empty value or a nonzero code rejects.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import app.router.SchemeCallback
import org.json.JSONObject

class StartRecordCallback(private val promise: Promise?) : SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
        if (code == 0) {
            val startPlayVoiceInfo = json?.getString("mediaRecorderInfo") ?: ""
            if (startPlayVoiceInfo == "") {
                promise?.reject("error")
            } else {
                promise?.resolve(startPlayVoiceInfo)
            }
        } else {
            promise?.reject(errorMessage)
        }
    }

}
