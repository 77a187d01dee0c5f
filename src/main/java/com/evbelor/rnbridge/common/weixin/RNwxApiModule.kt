package com.evbelor.rnbridge.common.weixin

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeMap
import app.router.SchemeCallback
import app.router.SchemeRouter
import java.net.URLEncoder
import org.json.JSONObject

class RNwxApiModule(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {

    override fun getName(): String {
        // JS reaches these methods under this exact name, so renaming the string breaks every JS
        // caller.
        return "RNwxApiModule"
    }

    @ReactMethod
    fun payToWechat(
        params: ReadableMap?,
        callback: Promise?
    ) {

    }

    @ReactMethod
    fun shareToWechat(
        params: ReadableMap?,
        callback: Promise?
    ) {
        // A null params throws at the !! before anything is dispatched.
        val paramsMap = params!!.toHashMap()
        // Nested maps and arrays produced by toHashMap become nested JSON objects and arrays.
        val jsonObject = JSONObject(paramsMap)
        // URLEncoder form-encodes the JSON. For example, {"t":"a b"} becomes
        // %7B%22t%22%3A%22a+b%22%7D, so a space arrives as +.
        SchemeRouter.dispatch(reactApplicationContext, object : SchemeCallback {
            override fun onResult(requestId: Int, errorMessage: String, output: JSONObject?) {
                // A requestId of 0 is treated as success; any other value takes the fail branch
                // and carries the router's errorMessage.
                if (requestId == 0) {
                    // output is nullable, and Kotlin's toString on a null reference yields the
                    // text "null", so msg becomes "null" rather than throwing.
                    val writableNativeMap = createWritableNativeMap("success", output.toString())
                    callback?.resolve(writableNativeMap)
                } else {
                    val writableNativeMap = createWritableNativeMap("fail", errorMessage)
                    callback?.resolve(writableNativeMap)
                }
            }
        }, "taiyi://share/weixin/wechat?params=" + URLEncoder.encode(jsonObject.toString(), "utf-8"))
    }

    @ReactMethod
    fun shareToTimeline(
        params: ReadableMap,
        promise: Promise
    ) {
        // Same flow as shareToWechat, but params and promise are non-null and the route is
        // timeline.
        val paramsMap = params.toHashMap()
        val jsonObject = JSONObject(paramsMap)
        SchemeRouter.dispatch(reactApplicationContext, object : SchemeCallback {
            override fun onResult(requestId: Int, errorMessage: String, output: JSONObject?) {
                if (requestId == 0) {
                    val writableNativeMap = createWritableNativeMap("success", output.toString())
                    promise.resolve(writableNativeMap)
                } else {
                    val writableNativeMap = createWritableNativeMap("fail", errorMessage)
                    promise.resolve(writableNativeMap)
                }
            }
        }, "taiyi://share/weixin/timeline?params=" + URLEncoder.encode(jsonObject.toString(), "utf-8"))
    }

    @ReactMethod
    fun openMiniPogram(
        params: ReadableMap?,
        callback: Promise?
    ) {
        // Same flow as shareToWechat, routed to wxminiprogram instead.
        val paramsMap = params!!.toHashMap()
        val jsonObject = JSONObject(paramsMap)
        SchemeRouter.dispatch(reactApplicationContext, object : SchemeCallback {
            override fun onResult(requestId: Int, errorMessage: String, output: JSONObject?) {
                if (requestId == 0) {
                    val writableNativeMap = createWritableNativeMap("success", output.toString())
                    callback?.resolve(writableNativeMap)
                } else {
                    val writableNativeMap = createWritableNativeMap("fail", errorMessage)
                    callback?.resolve(writableNativeMap)
                }
            }
        }, "taiyi://wxminiprogram?params=" + URLEncoder.encode(jsonObject.toString(), "utf-8"))
    }

    @ReactMethod
    fun shareToWeixin(
        params: ReadableMap,
        promise: Promise
    ) {
        val paramsMap = params.toHashMap()
        val jsonObject = JSONObject(paramsMap)
        // With a null callback the router reports nothing back.
        SchemeRouter.dispatch(reactApplicationContext, null, "taiyi://eventbus_weixinshare?params=" + URLEncoder.encode(jsonObject.toString(), "utf-8"))
        // Resolves as soon as dispatch returns, whatever the share's outcome.
        promise.resolve(true)
    }

    /**
     * Builds the two-key result, status and msg, that every callback branch above resolves with.
     */
    fun createWritableNativeMap(
        statusValue: String,
        msg: String
    ): WritableNativeMap {
        val map: WritableMap = Arguments.createMap()
        map.putString("status", statusValue)
        map.putString("msg", msg)
        return map as WritableNativeMap
    }
}
