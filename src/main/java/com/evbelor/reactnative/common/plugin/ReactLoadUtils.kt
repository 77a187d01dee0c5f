/*
 * Loads a plugin's JavaScript bundle into a React Native host and reports the result through
 * OnLoadScriptListener with a ReactConst code. loadBundle is the entry point. It uses
 * PluginInfo.isUnpacking to decide whether a script load is needed at all, and only in that case
 * calls loadBundleScript. loadBundleScript takes the CatalystInstance from the host's current
 * ReactContext and chooses a file or asset loader. After a script loads, the module id is recorded
 * with putModuleId, and loadBundle checks isHasLoadedModuleId before loading again.
 */
package com.evbelor.reactnative.common.plugin

import com.facebook.react.bridge.CatalystInstanceImpl
import com.facebook.react.bridge.JSBundleLoader
import com.evbelor.reactnative.common.download.impl.ZipUtils
import com.evbelor.reactnative.common.manager.ALHReactNativeHost
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils

object ReactLoadUtils {

    fun loadBundle(
        host: ALHReactNativeHost?,
        listener: OnLoadScriptListener?,
        plugModuleInfo: PluginInfo?
    ) {
        if (host == null || plugModuleInfo == null) {
            listener?.onResponse(
                ReactConst.LOAD_BUNDLE_FAILED,
                "loadBundle plugModuleInfo = null or host = null"
            )
        } else {
            if (plugModuleInfo.isUnpacking) {
                // A module id the host already knows is reported as success without running the
                // script a second time.
                if (host.isHasLoadedModuleId(plugModuleInfo.moduleId)) {
                    listener?.onResponse(
                        ReactConst.LOAD_BUNDLE_SUCCESS,
                        "loadBundleForUnPacking success"
                    )
                } else {
                    loadBundleScript(host, listener, plugModuleInfo)
                }
            } else {
                // Without unpacking, no script is loaded here. The call only needs a current
                // ReactContext and then reports success, so a null context yields the not-ready
                // code instead.
                val context = host.reactInstanceManager.currentReactContext
                if (context == null) {
                    listener?.onResponse(
                        ReactConst.LOAD_BUNDLE_FAILED_BY_CONTEXT_NOT_READY,
                        "loadBundleScript ReactContext is null"
                    )
                    return
                }
                listener?.onResponse(
                    ReactConst.LOAD_BUNDLE_SUCCESS,
                    "loadBundleForPacking success"
                )
            }
        }
    }

    /**
     * Each failed precondition returns early after exactly one listener response. The host and
     * plugin null checks repeat those in loadBundle because this method takes nullable arguments.
     */
    private fun loadBundleScript(
        host: ALHReactNativeHost?,
        listener: OnLoadScriptListener?,
        pluginInfo: PluginInfo?
    ) {
        if (host == null) {
            listener?.onResponse(
                ReactConst.LOAD_BUNDLE_FAILED,
                "loadBundleScript ReactNativeHost is null"
            )
            return
        }

        if (pluginInfo == null) {
            listener?.onResponse(
                ReactConst.LOAD_BUNDLE_FAILED,
                "loadBundleScript PlugModuleInfo is null"
            )
            return
        }
        val reactManager = host.reactInstanceManager
        val reactContext = reactManager.currentReactContext
        if (reactContext == null) {
            listener?.onResponse(
                ReactConst.LOAD_BUNDLE_FAILED_BY_CONTEXT_NOT_READY,
                "loadBundleScript ReactContext is null"
            )
            return
        }
        val instance = reactContext.catalystInstance
        if (instance == null) {
            listener?.onResponse(
                ReactConst.LOAD_BUNDLE_FAILED,
                "loadBundleScript CatalystInstance is null"
            )
            return
        }
        try {
            // The cast throws ClassCastException for any other CatalystInstance implementation,
            // and the catch below turns that into LOAD_BUNDLE_FAILED.
            val catalystInstance = instance as CatalystInstanceImpl
            val path = pluginInfo.bundlePath
            // Without the event flag, only the packaged asset at bundlePath is tried. With it, a
            // file on storage at the same path is preferred and the asset is the fallback.
            if (!pluginInfo.isEventFlag) {
                if (ReactUtils.checkAssetsFileExist(reactContext, path)) {
                    JSBundleLoader.createAssetLoader(reactContext, path, false)
                        .loadScript(catalystInstance)
                    // putModuleId runs only after loadScript returns, so a load that throws leaves
                    // the module unrecorded and a later loadBundle tries it again.
                    host.putModuleId(pluginInfo.moduleId)
                    listener?.onResponse(
                        ReactConst.LOAD_BUNDLE_SUCCESS,
                        "assetLoader success, bundle file path is $path"
                    )
                } else {
                    listener?.onResponse(
                        ReactConst.LOAD_ASSETS_BIZ_BUNDLE_FAILED,
                        "assetLoader failed, bundle file path is $path"
                    )
                }
            } else {
                if (ReactUtils.checkSDCardFileExist(path)) {
                    JSBundleLoader.createFileLoader(path).loadScript(catalystInstance)
                    host.putModuleId(pluginInfo.moduleId)
                    listener?.onResponse(
                        ReactConst.LOAD_BUNDLE_SUCCESS,
                        "fileLoader success, bundle file path is $path"
                    )
                } else if (ReactUtils.checkAssetsFileExist(reactContext, path)) {
                    JSBundleLoader.createAssetLoader(reactContext, path, false)
                        .loadScript(catalystInstance)
                    host.putModuleId(pluginInfo.moduleId)
                    // On the asset fallback the bundle is also unzipped for this module id. A
                    // successful unzip is reported through eventBizBundle, and the listener gets
                    // success either way.
                    if (ZipUtils.unzipBundle(reactContext, pluginInfo.moduleId)) {
                        ReactUtils.eventBizBundle(
                            reactContext,
                            pluginInfo,
                            "can not find sd card biz bundle"
                        )
                    }
                    listener?.onResponse(
                        ReactConst.LOAD_BUNDLE_SUCCESS,
                        "assetLoader success, bundle file path is $path"
                    )
                } else {
                    listener?.onResponse(
                        ReactConst.LOAD_ASSETS_BIZ_BUNDLE_FAILED,
                        "assetLoader failed, bundle file path is $path"
                    )
                }
            }
        } catch (throwable: Exception) {
            listener?.onResponse(ReactConst.LOAD_BUNDLE_FAILED, throwable.toString())
            ReactUtils.eventBizBundle(reactContext, pluginInfo, throwable.toString())
        }
    }

    /**
     * The code is one of the ReactConst LOAD_* values, and the message is a readable detail.
     */
    interface OnLoadScriptListener {
        fun onResponse(code: Int, message: String)
    }
}
