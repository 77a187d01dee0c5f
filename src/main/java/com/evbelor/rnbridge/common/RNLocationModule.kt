/*
 * Gets the device location through SchemeRouter and returns the result to JavaScript through a
 * promise.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import org.json.JSONObject

import app.router.SchemeCallback
import app.router.SchemeRouter

class RNLocationModule(context: ReactApplicationContext?): ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "RNLocationModule"
    }

    @ReactMethod
    fun getLocation(promise: Promise){
        SchemeRouter.dispatch(
            reactApplicationContext, object : SchemeCallback {
                override fun onResult(code: Int, msg: String, data: JSONObject?) {
                    // The promise always resolves. Code 0 yields the data JSON as a string ("null"
                    // when data is null), and any other code yields the message, so JS has to tell
                    // them apart by content.
                    if (code == 0) {
                        promise.resolve("$data")
                    }else{
                        promise.resolve(msg)
                    }
                }

            }, "taiyi://location/getLocation"
        )
    }


}
