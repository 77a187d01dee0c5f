/*
 * Settles a save-image promise from the router reply: code 0 resolves true, and any other code
 * rejects with the router's error message.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import app.router.SchemeCallback
import org.json.JSONObject

class SaveImgCallback(private val promise: Promise) : SchemeCallback {
    override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
        if (code == 0) {
            promise.resolve(true)
        } else {
            promise.reject(errorMessage)
        }
    }
}
