/*
 * Helpers for the React Native container. They build and launch RNActivity intents from a
 * SchemeModule, turn a JSON string into a Bundle, and check whether a plugin's .jsbundle can be
 * found in assets or in app-specific external storage. checkJsBundleFileExistFromAll layers these
 * checks: a non-empty debug IP from getDebugIp counts as present, and otherwise the assets and
 * storage lookups both run. The object holds no state of its own, so its methods can be called in
 * any order.
 */
package com.evbelor.reactnative.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.facebook.react.bridge.ReactContext
import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.model.SchemeModule
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation
import com.evbelor.reactnative.common.ui.RNActivity
import java.io.File
import java.io.IOException
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

object ReactUtils {
    /**
     * Formats stack frames 4 and 5 as "file.method(L:line)" joined by ", ", for example
     * "Foo.kt.bar(L:12), Baz.kt.qux(L:40)". With only five frames just frame 4 is written. With
     * four or fewer frames, or on any exception, it returns an empty string.
     */
    private fun getCallerInformation(): String {
        val buf = StringBuilder()
        try {
            val stack = Thread.currentThread().stackTrace
            if (stack.size > 4) {
                var ste = stack[4]
                var info = String.format(
                    Locale.ENGLISH,
                    "%s.%s(L:%d)",
                    ste.fileName,
                    ste.methodName,
                    ste.lineNumber
                )
                buf.append(info)
                if (stack.size > 5) {
                    buf.append(", ")
                    ste = stack[5]
                    info = String.format(
                        Locale.ENGLISH,
                        "%s.%s(L:%d)",
                        ste.fileName,
                        ste.methodName,
                        ste.lineNumber
                    )
                    buf.append(info)
                }
                return buf.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取跳转RN Activity Intent
     *
     * @param context 上下文
     * @param module  SchemeModule
     * @return Intent
     */
    private fun getRnIntent(context: Context?, module: SchemeModule?): Intent? {
        // The one-argument overload always marks the intent with the event flag set to true.
        return getRnIntent(context, module, true)
    }

    /**
     * 获取跳转RN Activity Intent
     *
     * @param context   上下文
     * @param module    SchemeModule
     * @param eventFlag 当前是否是事件拦截状态
     * @return Intent
     */
    private fun getRnIntent(
        context: Context?,
        module: SchemeModule?,
        eventFlag: Boolean
    ): Intent? {
        var intent: Intent? = null
        // Returns null unless context and module are both non-null and module.isModelValid is
        // true, so an invalid scheme never yields an intent.
        if (context != null && module != null && module.isModelValid) {
            intent = RNActivity.getIntent(
                context,
                module.pluginId,
                module.componentName,
                module.disableBackGesture,
                module.params
            )
        }
        if (intent != null) {
            // Read by the RN page under ReactConst.INTENT_KEY_EVENT_FLAG to learn whether event
            // interception is on.
            intent.putExtra(ReactConst.INTENT_KEY_EVENT_FLAG, eventFlag)
        }
        return intent
    }

    /**
     * 打开 RN 页面
     *
     * @param context 上下文
     * @param module  SchemeModule
     */
    fun openRnPageView(context: Context?, module: SchemeModule?) {
        // A null intent from getRnIntent makes the private overload return without starting
        // anything.
        val intent = getRnIntent(context, module)
        openRnPageView(context, intent)
    }

    /**
     * 打开 RN 页面
     *
     * @param context 上下文
     * @param intent  Intent
     */
    private fun openRnPageView(context: Context?, intent: Intent?) {
        if (null == intent || null == context) {
            return
        }
        // A ReactContext is not an Activity, so the launch goes through its current activity; when
        // none is attached the call is silently dropped.
        if (context is ReactContext) {
            val currentActivity = context.currentActivity
            if (currentActivity != null) {
                currentActivity.startActivity(intent)
            }
        } else if (context is Activity) {
            context.startActivity(intent)
        } else {
            //FLAG_ACTIVITY_NEW_TASK是设置该Activity要启动到一个新的任务栈中
            //不然某些情况下报“Starting activity with following Intent requires new task ...”错误
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The flag is assigned rather than or-ed in, so it replaces any flags the intent
            // already carried.
            context.startActivity(intent)
        }
    }

    /**
     * 日志
     *
     * @param msg String
     */
    fun log(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            // Prefixes the caller location from getCallerInformation and appends the current epoch
            // milliseconds.
            val sb = StringBuilder(getCallerInformation())
            sb.append(", time=")
            sb.append(System.currentTimeMillis())
            val value = sb.toString()
            val TAG = ReactConst.TAG
            TextUtils.isEmpty(value)
        }
    }
    fun log2FileRn(msg: String?) {
    }

    /**
     * 错误日志（与正常日志区分）
     *
     * @param msg String
     */
    fun logError(msg: String?) {
        val TAG = ReactConst.TAG
        msg!!
    }

    /**
     * bundle 信息
     *
     * @param context     上下文
     * @param bundleInfo  PluginInfo
     * @param description 描述
     */
    fun eventBizBundle(
        context: Context?,
        bundleInfo: PluginInfo?,
        description: String?,

        ) {
        if (null == context || null == bundleInfo) {
            return
        }
        val params = HashMap<String, String>()
        if (description != null) {
            params["reason"] = description
        }
        params["bundleInfo"] = bundleInfo.toString()
    }

    /**
     * bundle 信息
     *
     * @param context    上下文
     * @param bundleInfo PluginInfo
     * @param reason     描述
     */
    fun eventErrorBundle(
        context: Context?,
        bundleInfo: PluginInfo?,
        reason: String,

        ) {
        if (null == context || null == bundleInfo) {
            return
        }
        val params = HashMap<String, String>()
        params["reason"] = reason
        params["bundleInfo"] = bundleInfo.toString()
    }

    /**
     * 判断 Assets 文件夹下文件是否存在
     *
     * @param context 上下文
     * @param path    文件路径
     * @return 默认不存在
     */
    fun checkAssetsFileExist(context: Context?, path: String?): Boolean {
        // A null context or a null or empty path counts as "not found" without touching the
        // AssetManager.
        if (null == context || path.isNullOrEmpty()) {
            return false
        }
        val open = try {
            var filePath: String = path
            // AssetManager paths are relative to the assets root, so the RN assets prefix is
            // stripped first; a path without the prefix is used as it is.
            if (filePath.startsWith(ReactConst.RN_ASSETS_PREFIX)) {
                filePath = filePath.substring(ReactConst.RN_ASSETS_PREFIX.length)
            }
            // Opening the asset is the existence test: a missing file throws IOException, which is
            // logged and reported as false.
            context.assets.open(filePath)
        } catch (e: IOException) {
            logError(e.toString())
            return false
        }
        // The stream is only needed for the probe, so it is closed at once.
        open?.close()
        return true
    }

    /**
     * 判断 SD 卡文件是否存在
     *
     * @param path 文件全路径（包含文件名）
     */
    fun checkSDCardFileExist(path: String?): Boolean {
        // TextUtils.isEmpty covers both null and "", which is why the following !! cannot see
        // null.
        if (!TextUtils.isEmpty(path)) {
            return FileUtils.isFileExists(path!!)
        }
        return false
    }

    /**
     * 转化 json 数据为 Bundle
     *
     * @param data json 数据
     * @return Bundle
     */
    fun jsonStringToBundle(data: String?): Bundle {
        val bundle = Bundle()
        // Null or empty input returns an empty Bundle. Invalid JSON fails in the JSONObject
        // constructor before any key is added, so it also gives an empty Bundle after the stack
        // trace is printed.
        if (!TextUtils.isEmpty(data)) {
            try {
                val jsonObject = JSONObject(data)
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    // Each value keeps its org.json runtime type. Example:
                    // {"a":1,"b":"x","c":{"d":2}} gives putInt a=1, putString b="x" and putString
                    // c="{\"d\":2}".
                    val value = jsonObject[key]
                    if (value == null) {
                        bundle.putBundle(key, null)
                    } else {
                        // Nested objects and arrays are not expanded; they are stored as their
                        // JSON text.
                        if (value is JSONObject) {
                            bundle.putString(key, value.toString())
                        } else if (value is JSONArray) {
                            if (value.length() == 0) {
                                bundle.putString(key, arrayOf<String>().toString())
                            }
                            bundle.putString(key, value.toString())
                        } else if (value is String) {
                            bundle.putString(key, value.toString())
                        } else if (value is Boolean) {
                            bundle.putBoolean(key, value)
                        } else if (value is Int) {
                            bundle.putInt(key, value)
                        } else if (value is Long) {
                            bundle.putLong(key, value)
                        } else if (value is Float) {
                            bundle.putFloat(key, value)
                        } else if (value is Double) {
                            bundle.putDouble(key, value)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return bundle
    }

    /**
     * debug IP
     *
     * @param context  上下文
     * @param pluginId bundle 业务 id
     * @return debug IP 信息
     */
    fun getDebugIp(context: Context?, pluginId: String?): String? {
        // The result is "" when context is null, pluginId is empty, no init data exists or the
        // environment is testEnv. Otherwise it is the debug plugin's ipPost, which is null if
        // DebugPluginManager has no entry for the id.
        var ip: String? = ""
        if (null != context && (!TextUtils.isEmpty(pluginId))) {
            val initData = ALHReactNativeInit.initData
            if (null != initData) {
                if (!initData.testEnv) { // 线上测试环境不进行本地调试
                    val debugModel = DebugPluginManager.getPlugin(pluginId)
                    ip = debugModel?.ipPost
                }
            }
        }
        return ip
    }

    /**
     * 根据插件包名判断该插件包是否在assets存在
     * 业务插件接入方忽略
     *
     * @param pluginId 业务插件包 id
     * @return boolean true:存在， false:不存在
     */
    fun checkJsBundleFileExistFromAssets(context: Context?, pluginId: String): Boolean {
        if (null == context || TextUtils.isEmpty(pluginId)) {
            RNLogger.e("checkJsBundleFileExistFromAssets false pluginId:$pluginId")
            return false
        }
        try {
            // The application context is used so that every caller probes the same AssetManager.
            val resources = context.applicationContext.resources
            val assetManager = resources.assets
            if (assetManager != null) {
                // Only the top level of the assets folder named after pluginId is listed; files in
                // deeper subfolders are not searched.
                val fileList = assetManager.list(pluginId)
                if (fileList != null) {
                    for (filename in fileList) {
                        if (TextUtils.isEmpty(filename)) {
                            continue
                        }
                        // The first name ending in ".jsbundle" is enough; the rest of the list is
                        // not checked.
                        if (filename.endsWith(".jsbundle")) {
                            RNLogger.e("checkJsBundleFileExistFromAssets true pluginId:$pluginId")
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            RNLogger.e("checkJsBundleFileExistFromSD Exception:$e")
        }
        return false
    }

    /**
     * 根据插件包名判断该插件包是否在sdcard存在
     * 业务插件接入方忽略
     *
     * @param pluginId 业务插件包 id
     * @return boolean true:存在， false:不存在
     */
    fun checkJsBundleFileExistFromSD(context: Context?, pluginId: String): Boolean {
        if (null == context || TextUtils.isEmpty(pluginId)) {
            RNLogger.e("checkJsBundleFileExistFromSD false context null or pluginId:$pluginId")
            return false
        }
        try {
            // The version comes back through a string template. An empty string or "-1" (case
            // ignored) skips the storage lookup and the method returns false.
            val versionName = "${PluginHelper.getPluginVersion(pluginId)}"
            if (!TextUtils.isEmpty(versionName) && !versionName.equals(
                    "-1",
                    ignoreCase = true
                )
            ) {
                // SDCard 中的业务插件目录
                val pluginDir = context.getExternalFilesDir("plugin")
                // The plugin root is <external files>/plugin. getExternalFilesDir can return null
                // when external storage is unavailable.
                if (pluginDir == null || !pluginDir.exists()) {
                    RNLogger.e("checkJsBundleFileExistFromSD false pluginFile null or pluginFile not exist, pluginId:$pluginId")
                    return false
                }
                // 业务 bundle 包存放的目录
                val sdPath = pluginDir.absolutePath + File.separator + pluginId + File.separator + versionName
                // The expected layout is <external files>/plugin/<pluginId>/<version>. For
                // example, plugin "home" at version "3" is looked up in .../plugin/home/3.
                if (TextUtils.isEmpty(sdPath)) {
                    RNLogger.e("checkJsBundleFileExistFromSD false sdPath is null, pluginId:$pluginId")
                    return false
                }
                val pipelineFile = File(sdPath)
                if (!pipelineFile.exists()) {
                    RNLogger.e("checkJsBundleFileExistFromSD false sdFile not exist, pluginId:$pluginId")
                    return false
                }
                // list() includes subdirectories, so a folder holding only subfolders still gets
                // past this size check and then finds no bundle.
                val dirsNumber = pipelineFile.list()
                // The version directory is searched only when it holds at least one entry; an
                // empty directory reports false.
                if (dirsNumber.size > 0) {
                    val childFile = pipelineFile.listFiles()
                    // Only regular files directly inside the version folder are checked, and the
                    // first ".jsbundle" match returns true.
                    for (file in childFile.orEmpty()) {
                        if (file != null && file.isFile) {
                            if (file.name.endsWith(".jsbundle")) {
                                RNLogger.e("checkJsBundleFileExistFromSD true pluginId:" + pluginId + " ,filename:" + file.name)
                                return true
                            }
                        }
                    }
                } else {
                    RNLogger.e("checkJsBundleFileExistFromSD false fileNumber == 0, pluginId:$pluginId")
                }
            }
        } catch (e: Exception) {
            RNLogger.e("checkJsBundleFileExistFromSD Exception:$e")
        }
        return false
    }

    /**
     * 根据插件业务 id 判断该插件包是否在 sdcard 或 assets 存在
     * 业务插件接入方忽略
     *
     * @param context  业务 bundle 包 id
     * @param pluginId 业务 bundle 包 id
     * @return boolean true:存在， false:不存在
     */
    fun checkJsBundleFileExistFromAll(context: Context, pluginId: String): Boolean {
        // A configured debug IP means the bundle is served from a dev server, so local files are
        // not required.
        val debugIp = getDebugIp(context, pluginId)
        if (!TextUtils.isEmpty(debugIp)) {
            RNLogger.i("checkJsBundleFileExistFromAll pluginId:$pluginId ,debugIp:$debugIp ,context$context")
            return true
        }
        // Both lookups always run, even when assets already has the bundle, so each result is
        // logged.
        val existFromAssets = checkJsBundleFileExistFromAssets(context, pluginId)
        val existFromSDCard = checkJsBundleFileExistFromSD(context, pluginId)
        RNLogger.i("checkJsBundleFileExistFromAll pluginId:$pluginId ,existFromAssets:$existFromAssets ,existFromSDCard:$existFromSDCard ,context:$context")
        return existFromAssets || existFromSDCard
    }

    /**
     * 检测 PluginId 是否存在
     *
     * @param pluginId 业务 bundle 包 id
     * @param infoList List<PluginInformation>
     * @return boolean true:存在， false:不存在
     */
    fun checkPluginIdExist(pluginId: String?, infoList: List<PluginInformation>?): Boolean {
        if (infoList != null && infoList.isNotEmpty()) {
            for (information in infoList) {
                // The match ignores case, so "Home" and "home" name the same plugin; the first
                // match returns true.
                if (pluginId.equals(information.pluginId, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取 RN 是否打开事件拦截
     *
     * @param context 上下文
     * @return 总是返回 true（打开）
     */
    fun getEventFlag(context: Context?): Boolean {
        // The context is ignored; interception is reported as always on.
        return true
    }
}
