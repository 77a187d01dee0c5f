/*
 * Exposes voice recording and playback to JavaScript as the RNMediaModule module. Playback and
 * recording requests are encoded into scheme URLs and handed to SchemeRouter with a callback
 * object that later settles the caller's promise. The two file queries are answered directly from
 * MediaFiles and logged. Stopping playback passes no callback, so that call returns nothing to
 * JavaScript.
 */
package com.evbelor.rnbridge.common

import com.blankj.utilcode.util.MediaFiles
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import app.log.AppLogger
import app.router.SchemeRouter
import java.net.URLEncoder

class RNMediaModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
    override fun getName(): String {
        return "RNMediaModule"
    }

    //播放语音
    @ReactMethod
    fun playVoice(params: String?, promise: Promise?) {
        // A null params string is sent as an empty value, and URL-encoding keeps characters such
        // as & or = inside the single params query value.
        SchemeRouter.dispatch(
            reactApplicationContext,
            PlayVoiceCallback(promise = promise),
            "taiyi://native-operation/playVoice?params=${URLEncoder.encode(params.orEmpty(), "utf-8")}"
        )
    }

    //开始录音
    @ReactMethod
    fun startVoiceRecord(params: Int, promise: Promise?) {
        // The integer argument is turned into its decimal text before encoding, so 60 becomes
        // params=60.
        SchemeRouter.dispatch(
            reactApplicationContext,
            StartRecordCallback(promise = promise),
            "taiyi://native-operation/startRecorder?params=${
                URLEncoder.encode(params.toString(), "utf-8")
            }"
        )
    }

    //停止播放语音
    @ReactMethod
    fun stopPlayVoice(params: String?) {
        SchemeRouter.dispatch(
            reactApplicationContext,
            null,
            "taiyi://native-operation/stopPlayVoice?params=${URLEncoder.encode(params.orEmpty(), "utf-8")}"
        )
    }

    //停止录音
    @ReactMethod
    fun stopVoiceRecordResolver(promise: Promise?) {
        SchemeRouter.dispatch(
            reactApplicationContext,
            StopRecordCallback(promise),
            "taiyi://native-operation/stopVoiceRecord"
        )
    }

    //检查本地文件是否存在
    @ReactMethod
    fun voiceIsExist(fileName: String, promise: Promise) {
        // Checks for fileName inside the directory returned by voiceDirectoryFile and resolves
        // with the result of that check.
        val voiceIsExist = MediaFiles.voiceFileExists(
            reactApplicationContext,
            fileName,
            MediaFiles.voiceDirectoryFile(reactApplicationContext)
        )
        AppLogger.log(
            AppLogger.LogCategory.FILE, "file-download",
            "DownloadFile voiceIsExist=$voiceIsExist", null
        )
        promise.resolve(voiceIsExist)
    }

    //获取文件路径
    @ReactMethod
    fun voiceSavePath(promise: Promise) {
        val voiceSavePath = MediaFiles.voiceDirectory(reactApplicationContext)
        AppLogger.log(
            AppLogger.LogCategory.FILE, "file-download",
            "DownloadFile voiceSavePath=$voiceSavePath", null
        )
        // A null directory rejects with the plain string "error" instead of resolving.
        if (voiceSavePath != null) {
            promise.resolve(voiceSavePath)
        } else {
            promise.reject("error")
        }
    }
}
