/*
 * Starts a QR code scan from JavaScript by opening the Scan page through a page-router scheme URL.
 * ScanResultCallback settles the promise once the scan returns.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import app.router.SchemeRouter
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 扫描二维码插件
 */
class RNQRCodeModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

    override fun getName(): String = "RNQRCodeModule"

    @ReactMethod
    fun startQRCodeScan(promise: Promise) {
        // The params JSON carries type and callBackId, both empty, and is URL-encoded so its
        // braces and quotes stay one query value.
        val params = JSONObject()
        params.put("type", "")
        params.put("callBackId", "")
        SchemeRouter.dispatch(
            reactApplicationContext,
            ScanResultCallback(promise),
            "taiyi://page-router/native/open?viewName=Scan&params=" + URLEncoder.encode(
                params.toString(),
                "UTF-8"
            )
        )
    }

}
