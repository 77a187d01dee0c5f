/*
 * Turns the native router's reply to a play-voice request into a React Native promise outcome;
 * only the mediaRecorderInfo string decides it, not the code.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import app.router.SchemeCallback
import org.json.JSONObject

class PlayVoiceCallback(private val promise: Promise?):SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
        val playVoiceInfo = json?.optString("mediaRecorderInfo").toString()
        if (playVoiceInfo == "") {
            promise?.reject("error")
        } else {
            promise?.resolve(playVoiceInfo)
        }
    }

}
