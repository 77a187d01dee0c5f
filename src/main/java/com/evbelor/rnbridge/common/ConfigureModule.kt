/*
 * Exposes React Native methods that pass fixed native-scheme URIs to SchemeRouter.dispatch to open
 * an H5 view, debug pages or a video page. No method passes a callback, so the results of dispatch
 * are never observed.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import app.router.SchemeRouter

class ConfigureModule(context: ReactApplicationContext?) :
    ReactContextBaseJavaModule(context) {

    override fun getName() = "ConfigureModule"

    @ReactMethod
    fun configureWithKey(url: String, promise: Promise) {
        // The url argument is inserted as-is into the scheme's query. The promise resolves as soon
        // as dispatch returns and does not wait for the page.
        SchemeRouter.dispatch(
            reactApplicationContext,
            null,
            "taiyi://native-operation/openH5View?url=$url&params="
        )
        promise.resolve(null)
    }


    @ReactMethod
    fun onOpenRNDebug() {
        SchemeRouter.dispatch(
            reactApplicationContext,
            null,
            "taiyi://page-router/native/open?viewName=RNDebug"
        )
    }
    @ReactMethod
     fun onOpenDebuggingCenter() {
        // Two pages are dispatched in sequence: first Test, then DebugingCenter.
        SchemeRouter.dispatch(
            reactApplicationContext,
            null,
            "taiyi://page-router/native/open?viewName=Test"
        )
        SchemeRouter.dispatch(
            reactApplicationContext,
            null,
            "taiyi://page-router/native/open?viewName=DebugingCenter"
        )
    }

    @ReactMethod
    fun onOpenVideo() {
        val diagnosisId: Int = 1006
        SchemeRouter.dispatch(
            reactApplicationContext,
            null, "taiyi://ump/video?diagnosisId=$diagnosisId"
        )
    }


}
