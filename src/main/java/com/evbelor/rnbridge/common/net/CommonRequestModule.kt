package com.evbelor.rnbridge.common.net

import app.dispatch.Logger
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The request native module ModulePackage(1) registers for the pages (JS name CommonRequestModule):
 * its methods run the request pieces of this package (postCoroutine, putCoroutine, uploadCoroutine,
 * uploadPublicFileCoroutine) and answer through the promise; a cached POST answer is read back with
 * readCache (ResolveCallback).
 */
class CommonRequestModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String = "CommonRequestModule"

    private fun json(map: ReadableMap?) = JSONObject(map?.toHashMap() ?: HashMap<String, Any?>())

    @ReactMethod
    fun post(url: String, data: ReadableMap?, headers: ReadableMap?, cache: Boolean, promise: Promise) {
        GlobalScope.launch(Dispatchers.Main) { postCoroutine(url, json(data), json(headers), promise, cache) }
    }

    @ReactMethod
    fun put(url: String, data: ReadableMap?, headers: ReadableMap?, promise: Promise) {
        GlobalScope.launch(Dispatchers.Main) { putCoroutine(url, json(data), json(headers), promise) }
    }

    @ReactMethod
    fun upload(filePath: String, promise: Promise) {
        GlobalScope.launch(Dispatchers.Main) { uploadCoroutine(filePath, promise) }
    }

    @ReactMethod
    fun uploadPublicFile(filePath: String?, promise: Promise) {
        GlobalScope.launch(Dispatchers.Main) { uploadPublicFileCoroutine(filePath, promise) }
    }

    @ReactMethod
    fun readCache(url: String, promise: Promise) {
        val resolve = ResolveCallback(promise)
        Logger.cacheFile.readString(url, "") { resolve(it ?: "") }
    }
}
