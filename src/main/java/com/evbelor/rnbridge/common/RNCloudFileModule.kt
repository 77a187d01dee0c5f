/*
 * Builds download URLs for file keys coming from JavaScript, using base URLs from
 * ConfigHolder.config. It also returns one config value by name.
 */
package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import app.config.ConfigManager
import app.auth.TokenHolder
import config.ConfigHolder


class RNCloudFileModule(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context) {

    override fun getName() = "RNCloudFileModule"

    @ReactMethod
    fun getPrivateFileURL(key: String?, promise: Promise) {
        if (key?.let { it.startsWith("file://", false)} == true){
            promise.resolve(key)
        }else{
            if (key != null) {
                var url = ConfigHolder.config!!.fileUrl + "file/privateDownPicByKey/" + key
                // Appends the session token as _tk, using & when the built URL already has a '?'.
                // For example, key a?b gives .../privateDownPicByKey/a?b&_tk=token.
                if (url.indexOf('?') > 0){
                    url += "&_tk=" + TokenHolder.currentSessionKey()
                } else {
                    url += "?_tk=" + TokenHolder.currentSessionKey()
                }
                promise.resolve(url)
            }else{
                // A null key resolves, rather than rejects, with a fixed message string.
                promise.resolve("图片url为空")
            }
        }
    }

    @ReactMethod
    fun getPublicFileURL(key: String?, promise: Promise) {
        if (key != null) {
            // Any key that contains http anywhere is treated as an already complete URL and
            // returned as-is.
            if (key.contains("http", false)){
                promise.resolve(key)
            }else{
                val url = ConfigHolder.config!!.imagePublicUrl + key
                if (
                    url.isNullOrEmpty()
                ){
                    promise.reject("100001","获取文件下载链接失败。",Throwable())
                }else{
                    promise.resolve(url)
                }
            }
        }else{
            promise.reject("100001","获取文件下载链接失败。",Throwable())
        }
    }

    @ReactMethod
    fun getEnvConfig(liveAppType: String, promise: Promise) {
        // Any argument containing liveAppType reads the liveAppType entry; every other name
        // rejects.
        if (liveAppType.contains("liveAppType", false)){
            promise.resolve(ConfigManager.getConfig("liveAppType"))
        } else {
            promise.reject("getEnvConfig", "Unsupported config key: $liveAppType")
        }
    }

}
