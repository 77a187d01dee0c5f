/*
 * Describes one React Native plugin's debug target: its id, its host with port, whether debugging
 * is on and an optional version. The companion builds one from a URI's query parameters.
 */
package com.evbelor.reactnative.common.debug

import android.net.Uri

import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.util.ReactConst

import org.json.JSONException

open class RNDebugModel(val pluginId: String, val ipPost: String, var isDebug: Boolean = false) {

    var version: Long? = null

    companion object {
        @JvmStatic
        fun deserialize(uri: Uri): RNDebugModel? {
            var module: RNDebugModel? = null
            // Outside the test environment this always returns null. It also returns null for a
            // URI that lacks a host or plugin id, or whose status is not an integer.
            if (ALHReactNativeInit.initData?.testEnv == true) {
                try {
                    val isDebugChar = uri.getQueryParameter(ReactConst.DEBUG_STATUS)
                    val host = uri.getQueryParameter(ReactConst.DEBUG_HOST)
                    val pluginId = uri.getQueryParameter(ReactConst.PLUGINID)
                    if (host.isNullOrEmpty() || pluginId.isNullOrEmpty()) {
                        return null;
                    }
                    // 未带端口时使用默认端口 8081
                    var ip = if (!host.contains(":")) {
                        "$host:8081"
                    } else {
                        host
                    }
                    val isDebug = if (isDebugChar == null) {
                        false;
                    } else {
                        // A status of "0" turns debugging on, any other integer turns it off, and
                        // an absent status means off.
                        isDebugChar.toInt() == 0
                    }
                    module = RNDebugModel(pluginId, ip, isDebug)
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            return module
        }
    }
}
