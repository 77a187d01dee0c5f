/*
 * Dispatches a native scheme task by its exact URI path to audio recording and playback, album
 * saving, image loading, web and video screens, or cached news. Most branches read their input
 * from the "params" query parameter, while openH5View cuts it out of the raw scheme string. Every
 * answer goes through the task's resultCallback, with 0 for success and 1 for bad input. Branches
 * guarded by a context check do nothing when the context is null. Unmatched paths, stopPlayVoice
 * and updateUserInfo do nothing and send no answer.
 */
package app.scheme2

import android.Manifest
import android.content.Context
import android.content.Intent
import app.audio.AudioRecordManager
import app.audio.ReadPermissionCallback
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.MediaFiles
import com.blankj.utilcode.util.PermissionUtils
import com.evbelor.basic.model.SchemeTask
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import com.evbelor.hospital.module.home.data.bean.RNNews
import com.evbelor.webview.WebviewBaseActivity
import java.io.File
import java.net.URLDecoder
import app.json.JsonUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.AppLogger
import org.json.JSONException
import org.json.JSONObject
import app.router.SchemeCallback
import app.scheme.CachedNews
import app.scheme.LoginNavigator
import app.scheme3.BitmapImageTarget
import app.scheme3.OxygenRecorderCallback
import app.scheme3.PressureRecorderCallback
import app.scheme3.PressureRecorderCallbackAlt
import app.scheme3.UrlPermissionCallback
import app.session.SessionManager

class NativeSchemeHandler(private val context: Context?, private val task: SchemeTask) {

    fun handle() {
        when (task.uri.path) {
            "/startRecorder" -> {
                if (context != null) {
                    val params = task.uri.getQueryParameter("params") ?: ""
                    val audioManager = AudioRecordManager.getInstance(context)
                    // A missing parameter becomes "" and, like "abc", parses to null and is
                    // answered with 1; "60" is passed on as 60.
                    val duration = params.toIntOrNull()
                    if (duration == null) {
                        task.resultCallback?.onResult(1, "参数错误", null)
                        return
                    }
                    audioManager.startRecording(duration, PressureRecorderCallback(task))
                }
            }
            "/stopVoiceRecord" -> {
                if (context != null) {
                    val audioManager = AudioRecordManager.getInstance(context)
                    // The callback is set before stopping so that whatever stopRecording or
                    // finishRecording reports goes to this task.
                    audioManager.recordCallback = PressureRecorderCallbackAlt(task)
                    // The flag is cleared before stopRecording; when no recording is flagged,
                    // finishRecording is called instead.
                    if (audioManager.recording) {
                        audioManager.recording = false
                        audioManager.stopRecording()
                    } else {
                        audioManager.finishRecording()
                    }
                }
            }
            "/playVoice" -> {
                if (context != null) {
                    var params = task.uri.getQueryParameter("params")
                    if (params != null) {
                        // replace removes every occurrence of the prefix, not just a leading one.
                        params = params.replace("tfs://", "")
                    }

                    // Relative names are resolved against the app's voice directory
                    if (!MediaFiles.voiceFileExists(context, params, null)) {
                        // With voice directory "/v" and params "../x", the joined path "/v/../x"
                        // becomes "/x" after canonicalisation and is answered with 1.
                        val voiceDir = MediaFiles.voiceDirectory(context)
                        params = voiceDir + File.separator + params
                        if (!isInsideDirectory(voiceDir, params)) {
                            task.resultCallback?.onResult(1, "参数错误", null)
                            return
                        }
                    }

                    AppLogger.log(AppLogger.LogCategory.FILE, "playVoice", "playVoice params=$params", null)
                    val audioManager = AudioRecordManager.getInstance(context)
                    val oxygenRecorderCallback = OxygenRecorderCallback(task)
                    // Without RECORD_AUDIO the resolved path and playback callback are handed to
                    // ReadPermissionCallback along with the manager, instead of being played here.
                    if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                        PermissionUtils.permission(*permissions).callback(ReadPermissionCallback(audioManager, params, oxygenRecorderCallback)).request()
                    } else {
                        audioManager.playPath(params, oxygenRecorderCallback)
                    }
                }
            }
            "/saveImgToAlbum" -> {
                val params = task.uri.getQueryParameter("params") ?: ""
                // The direct save runs only when all three storage permissions are granted;
                // otherwise the image url and context go to UrlPermissionCallback.
                if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    PermissionUtils.permission(*permissions).callback(UrlPermissionCallback(params, context!!)).request()
                } else {
                    // GlobalScope ties the save to no lifecycle, and Dispatchers.IO keeps the work
                    // off the calling thread.
                    GlobalScope.launch(Dispatchers.IO) { SaveImageTask(params, context!!).run() }
                }
                // The 0 answer is sent as soon as the request or launch is made, before the save
                // itself has run.
                task.resultCallback?.onResult(0, "", null)
            }
            "/openH5View" -> {
                // For "...?url=X&params=%7B%7D", url is "X&params=%7B%7D", realUrl is "X" and the
                // decoded params are "{}"; with no "&params=" the params are "".
                val url = task.originalScheme.split("?url=").getOrNull(1)
                if (url == null) {
                    task.resultCallback?.onResult(1, "参数错误", null)
                    return
                }
                val params = url.split("&params=").getOrNull(1) ?: ""
                val decodeParams = URLDecoder.decode(params, "utf-8")
                val realUrl = url.split("&params=")[0]
                if (context != null) {
                    val intent = WebviewBaseActivity.IntentFactory.createIntent(context, task.resultCallback, realUrl, decodeParams.toString())
                    // NEW_TASK is needed because the context may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
            "/getMessageList" -> {
                // With no cached news no answer is sent.
                val news = CachedNews.cachedValue
                if (news != null) {
                    // Parsing into RNNews and serialising again reshapes the cached JSON to that
                    // bean's fields before it is returned.
                    val rnNews = JsonUtils.fromJson(RNNews::class.java, news)
                    task.resultCallback?.onResult(0, "", JSONObject(JsonUtils.toJson(rnNews)))
                }
            }
            "/stopPlayVoice" -> {
            }
            "/updateUserInfo" -> {
            }
            "/videpPlayerList" -> {
                val videoParams = task.uri.getQueryParameter("params")
                if (context != null) {
                    // With a valid session the player opens at once; otherwise it opens only if
                    // the login callback reports loginSuccess as true.
                    if (SessionManager.isSessionValid()) {
                        AliyunListPlayerActivity.start(context, videoParams!!)
                    } else {
                        LoginNavigator.requireLogin(object : SchemeCallback {
                            override fun onResult(code: Int, errorMessage: String, obj: JSONObject?) {
                                val result = JSON.parseObject(java.lang.String.valueOf(obj))
                                val loginSuccess: Boolean = result.getBoolean("loginSuccess")
                                if (loginSuccess) {
                                    AliyunListPlayerActivity.start(context, videoParams!!)
                                }
                            }
                        })
                    }
                }
            }
            "/getBase64WithImageKey" -> {
                val params = task.uri.getQueryParameter("params")
                try {
                    // A missing parameter becomes "", which throws JSONException and is answered
                    // like an empty imageKey.
                    val jo = JSONObject(params ?: "")
                    val imageKey = jo.optString("imageKey")
                    val isPrivate = jo.optBoolean("private")
                    val callBack = JSONObject()
                    callBack.put("imageKey", imageKey)
                    if (isPrivate) {
                        // "private" appears in the answer only when it is true.
                        callBack.put("private", isPrivate)
                    }
                    if (imageKey.length > 0) {
                        val imageUrl = MediaFiles.imageUrl(imageKey, isPrivate)
                        // The bitmap target receives the task and the prepared callBack object,
                        // which carries imageKey and any "private" flag.
                        Glide.with(context!!).asBitmap().load(imageUrl).into(BitmapImageTarget(task, callBack))
                    } else {
                        task.resultCallback?.onResult(1, "imageKey 不能为空", null)
                    }
                } catch (e: JSONException) {
                    task.resultCallback?.onResult(1, "imageKey 不能为空", null)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the prefix test, and a null
     * base directory is treated as an empty path.
     */
    private fun isInsideDirectory(baseDir: String?, path: String): Boolean {
        val basePath = File(baseDir ?: "").canonicalPath
        val targetPath = File(path).canonicalPath
        // Adding a separator to the base keeps a sibling such as "/vx" from passing as inside
        // "/v", and the base path itself also fails the test.
        return targetPath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
}
