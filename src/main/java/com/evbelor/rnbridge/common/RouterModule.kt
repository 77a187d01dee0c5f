/*
 * Gives JavaScript generic navigation and app-info calls. handleScheme forwards any scheme URL to
 * SchemeRouter and reports the router's code, message and JSON back as a map. jumpToView and
 * openPage open React Native pages through RNSchemeExecute, and jumpToView also opens web pages
 * through AppGlobals. The remaining methods report the app version, close the current activity and
 * turn relative paths into absolute URLs using the configured h5Url.
 */
package com.evbelor.rnbridge.common

import android.app.Activity
import android.text.TextUtils

import androidx.annotation.NonNull

import com.blankj.utilcode.util.AppUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.evbelor.reactnative.common.router.RNSchemeExecute

import app.dispatch.AppGlobals
import app.router.SchemeCallback
import app.router.SchemeRouter
import config.ConfigHolder

import org.json.JSONObject

open class RouterModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    @NonNull
    override fun getName(): String {
        return "RouterModule"
    }

    @ReactMethod
    fun handleScheme(url: String, promise: Promise) {
        // An empty url rejects at once with a NullPointerException instead of reaching the router.
        if (reactApplicationContext != null && !TextUtils.isEmpty(url)) {
            SchemeRouter.dispatch(reactApplicationContext, object : SchemeCallback {
                override fun onResult(code: Int, errorMessage: String, json: JSONObject?) {
                    val map = Arguments.createMap();
                    map.putInt("code", code)
                    map.putString("errorMessage", errorMessage)
                    // result holds the JSON as text and is left out of the map when the router
                    // returns no JSON.
                    if (json != null) {
                        map.putString("result", json.toString())
                    }

                    promise.resolve(map)
                }

            }, url)
        } else {
            promise.reject(NullPointerException())
        }
    }

    @ReactMethod
    fun jumpToView(
        type: String,
        componentName: String,
        moduleName: String,
        params: ReadableMap,
        promise: Promise
    ) {
        // The ReadableMap is copied to a JSONObject so the h5 and web branches can pass it on and
        // the rn branch can rebuild a plain map from its keys.
        val propsJson = JSONObject(params.toHashMap())
        val context = reactApplicationContext
        if ("rn" == type) {
            val propMap = HashMap<String, Any?>()
            val keysItr: Iterator<String> = propsJson.keys()
            try {
                while (keysItr.hasNext()) {
                    val key: String = keysItr.next()
                    val value: Any = propsJson.get(key)
                    propMap[key] = value
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty moduleName skips opening, yet the promise still resolves.
            if (!TextUtils.isEmpty(moduleName)) {
                RNSchemeExecute.openPage(context, moduleName, componentName, propMap)
            }
        } else if ("h5" == type) {
            AppGlobals.openUrl(context, moduleName, propsJson)
        } else if ("web" == type) {
            AppGlobals.openUrl(context, moduleName, propsJson)
        } else if ("native" == type) {
        } else if ("wx_mini" == type) {
        }
        // Resolves with "success" for every type, including types that no branch acts on.
        promise.resolve("success")
    }

    @ReactMethod
    fun appVersionInfo(promise: Promise) {
        val writableNativeMap = WritableNativeMap()
        writableNativeMap.putInt("Build", AppUtils.getAppVersionCode())
        writableNativeMap.putString("Version", AppUtils.getAppVersionName())
        promise.resolve(writableNativeMap)
    }

    @ReactMethod
    fun closeCurrentView(promise: Promise) {
        // The activity is finished only when one is attached; the promise resolves either way.
        val currentActivity = reactApplicationContext.currentActivity
        if (currentActivity is Activity) {
            val activity = currentActivity as Activity
            activity.finish()
        }
        promise.resolve("success")
    }

    @ReactMethod
    fun absoluteURLString(url: String, promise: Promise) {
        // Anything starting with http, https included, is returned unchanged; otherwise h5Url is
        // prefixed, so "/a/b" becomes h5Url followed by "/a/b". The !! requires
        // ConfigHolder.config to be set before a relative url arrives.
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            val config = ConfigHolder.config!!
            promise.resolve(config.h5Url.toString() + url)
            return
        }
        promise.resolve(url)
    }

    @ReactMethod
    fun openPage(params: ReadableMap) {
        // componentName and pluginId must both be present, because the !! below throws otherwise;
        // params is optional, and when it is missing a null map is passed.
        val componentName = params.getString("componentName");
        val moduleName = params.getString("pluginId");
        var propMap: HashMap<String, Any?>? = null;
        if (params.hasKey("params")) {
            val map = params.getMap("params")
            propMap = map!!.toHashMap()
        }
        RNSchemeExecute.openPage(reactApplicationContext, moduleName!!, componentName!!, propMap);
    }

}
