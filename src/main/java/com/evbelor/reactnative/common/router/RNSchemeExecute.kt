/*
 * Turns a route scheme string, or a plugin id, page name and parameter map, into an opened React
 * Native page. Both public overloads end in the private openPage. That method checks the parsed
 * SchemeModule and routes it through RNRouterManager when the plugin is in debug mode or its
 * bundle already exists. Otherwise it starts RNPluginUpgradeActivity to fetch the plugin. Parsing
 * a scheme also registers any debug-plugin description carried in the Uri with DebugPluginManager.
 */
package com.evbelor.reactnative.common.router

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager

import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.debug.RNDebugModel
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.model.SchemeModule
import com.evbelor.reactnative.common.ui.RNPluginUpgradeActivity
import com.evbelor.reactnative.common.util.RNLogger
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils

import org.json.JSONObject

object RNSchemeExecute {
    const val OPEN_RN_PAGE_SCHEME = "taiyi://page-router/rn/open?"

    fun openPage(context: Context?, scheme: String) {
        val uri = Uri.parse(scheme)
        if (context != null && uri != null) {
            // The debug plugin is registered before the module is parsed, so it is kept even if
            // the scheme then fails to parse.
            RNDebugModel.deserialize(uri)?.let {
                DebugPluginManager.addDebugPlugin(it)
            }
            val moduleInfo = SchemeModule.parse(uri)
            if (moduleInfo == null) {
                RNLogger.e("打开rn页面失败,解析失败  scheme = $scheme")
                return
            }
            openPage(context, moduleInfo, scheme)
        } else {
            RNLogger.e("打开rn页面失败,context = $context scheme = $scheme")
        }
    }

    /**
     * Example: pluginId a, pageName Home and null params give the scheme prefix plus
     * pluginId=a&componentName=Home&params=%7B%7D. Only the JSON is encoded; the id and name are
     * appended as they are.
     */
    fun openPage(context: Context?, pluginId: String, pageName: String, params: Map<String, Any?>?) {
        val temp = params?.run {
            JSONObject(params)
        } ?: JSONObject()
        openPage(context, "$OPEN_RN_PAGE_SCHEME" +
            "pluginId=$pluginId&componentName=$pageName&params="+Uri.encode(temp.toString()))
    }

    private fun openPage(context: Context, moduleInfo: SchemeModule, url: String) {
        if (!moduleInfo.isModelValid) {
            RNLogger.e("打开rn页面失败,解析失败  校验失败 url: $url")
            return
        }
        DebugPluginManager.getPlugin(moduleInfo.pluginId)?.let {
            if (it.isDebug) {
                RNRouterManager.open(context, moduleInfo)
                return
            }
        }
        if (ReactUtils.checkJsBundleFileExistFromAll(context, moduleInfo.pluginId)) {
            RNRouterManager.open(context, moduleInfo)
            return
        }
        // The download screen opens unless this is a test environment whose RN_PLUGIN_DOWNLOAD
        // preference, which defaults to true, was set to false.
        ALHReactNativeInit.initData!!.let {
            if (!it.testEnv || PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
                    ReactConst.RN_PLUGIN_DOWNLOAD,
                    true
                )
            ) {
                RNPluginUpgradeActivity.start(
                    context,
                    moduleInfo.pluginId,
                    url,
                    "RN"
                )
            } else {
                RNLogger.e("IReactNativeSchemeRegister rnDownloadFlag = false")
            }
        }
    }
}
