package com.evbelor.rnbridge.common

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import app.config.ConfigManager
import app.auth.TokenHolder
import config.ConfigHolder

import text.StringUtils
import text.StringUtils2

class RNCloudFileModule(context: ReactApplicationContext?) : ReactContextBaseJavaModule(context) {

    override fun getName() = "RNCloudFileModule"

    @ReactMethod
    fun getPrivateFileURL(key: String?, promise: Promise) {
        if (key?.let { StringUtils.startsWith(it,"file://", false)} == true){
            promise.resolve(key)
        }else{
            if (key != null) {
                var url = ConfigHolder.mRNBridgeConfig.fileUrl + "file/privateDownPicByKey/" + key
                // The token joins with & when a '?' appears after the first character, otherwise
                // with '?'. Example: .../privateDownPicByKey/a.png?x=1 gains &_tk=...
                if (StringUtils2.indexOf(url,'?') > 0){
                    url += "&_tk=" + TokenHolder.currentSessionKey()
                } else {
                    url += "?_tk=" + TokenHolder.currentSessionKey()
                }
                promise.resolve(url)
            }else{
                promise.resolve("图片url为空")
            }
        }
    }

    @ReactMethod
    fun getPublicFileURL(key: String?, promise: Promise) {
        if (key != null) {
            // Keys containing http anywhere are treated as complete urls and returned unchanged.
            if (StringUtils2.contains(key,"http", false) == true){
                promise.resolve(key)
            }else{
                val url = ConfigHolder.mRNBridgeConfig.imagePublicUrl + key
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
        // Only an argument containing the text liveAppType resolves with the config value.
        if (StringUtils2.contains(liveAppType, "liveAppType", false)){
            promise.resolve(ConfigManager.getConfig("liveAppType"))
        }
    }

}
