/*
 * Lets JavaScript save an image to the photo album: the url is URL-encoded into a native-operation
 * scheme URL, and SaveImgCallback turns the router's result code into the promise outcome.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.net.URLEncoder

import app.router.SchemeRouter

class STimageCropPickerModule(private val context: ReactApplicationContext): ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "STimageCropPickerModule"
    }

    @ReactMethod
    fun saveImgToAlbum(url: String, promise: Promise) {
        SchemeRouter.dispatch(reactApplicationContext, SaveImgCallback(promise), "taiyi://native-operation/saveImgToAlbum?params=${URLEncoder.encode(url, "utf-8")}")
    }
}
