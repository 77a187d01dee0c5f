/*
 * Exposes the bundle source URL of the React application context to JavaScript in three ways: as a
 * startup constant, through a blocking synchronous call, and through a promise-based call that
 * resolves with a map.
 */
package com.evbelor.reactnative.common.package_

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class ReactSourceCode(context: ReactApplicationContext?) :
    ReactContextBaseJavaModule(context) {

    override fun getConstants(): MutableMap<String, Any> {
        val constants = mutableMapOf<String, Any>()
        // Constants are read once when the module is registered, so a later change to the source
        // URL is not reflected here.
        constants["sourceURL"] = reactApplicationContext?.sourceURL ?: ""
        return constants
    }

    override fun getName(): String {
        return "ReactSourceCode"
    }

    /**
     * Blocks the JS thread until it returns, and yields an empty string when no URL is known.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getSourceCode(): String {
        return reactApplicationContext?.sourceURL ?: ""
    }

    @ReactMethod
    fun getSourceUrl(promise: Promise) {
        val map = Arguments.createMap()
        // The key is omitted rather than set empty, so JavaScript receives an empty object when no
        // URL exists.
        if (reactApplicationContext != null &&
            reactApplicationContext.sourceURL?.isNotEmpty() == true
        ) {
            map.putString(
                "sourceURL",
                reactApplicationContext.sourceURL
            )
        }
        promise.resolve(map)
    }
}
