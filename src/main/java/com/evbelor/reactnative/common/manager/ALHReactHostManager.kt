/*
 * Caches React Native hosts by plugin id and builds them from JS bundle files found in the app
 * assets or on external storage. getBizReactNativeHost first checks the cache. On a miss it either
 * takes the shared common host, for unpacking plugins, or builds a dedicated host from the
 * plugin's bundle path, and then caches the result under the plugin id. Every host built here
 * starts creating its React context in the background right away. A cached common host is handed
 * out once: getCommonReactNativeHost removes it from the cache, so each caller gets its own
 * instance.
 */
package com.evbelor.reactnative.common.manager

import android.app.Application
import android.text.TextUtils

import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.util.RNLogger
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils

/**
 * ReactNativeHost管理
 *
 */

class ALHReactHostManager constructor(mApplication: Application) {
    /**
     * Keys are plugin ids plus the common id; an unpacking plugin's id maps to the common host it
     * took, so later lookups for that plugin reuse it.
     */
    private val mCacheHosts: HashMap<String, ALHReactNativeHost> = HashMap()
    val mApplication: Application = mApplication

    private fun createCommonReactNativeHost(): ALHReactNativeHost? {
        // The existence check uses COMMON_BUNDLE_PATH, while the host reports
        // COMMON_BUNDLE_ASSETS_PATH as its bundle file; when the check fails nothing is built and
        // callers get null.
        val value = ReactUtils.checkAssetsFileExist(mApplication, ReactConst.COMMON_BUNDLE_PATH)
        if (!value) {
            ReactUtils.log("createCommonReactNativeHost failed by ${ReactConst.COMMON_BUNDLE_PATH} isn't exist")
            return null
        }
        val host = object : ALHReactNativeHost(mApplication) {
            override fun getJSBundleFile(): String? {
                return ReactConst.COMMON_BUNDLE_ASSETS_PATH
            }
        }

        val reactInstanceManager = host.getReactInstanceManager()

        // The guard keeps context creation from being started a second time on an instance manager
        // that is already loading.
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground()
        }
        return host
    }

    private fun createReactNativeHost(pluginInfo: PluginInfo?): ALHReactNativeHost? {
        // A null plugin or an empty pluginId yields null before any file check.
        if (pluginInfo == null || TextUtils.isEmpty(pluginInfo.pluginId)) {
            return null
        }
        val filePath = pluginInfo.bundlePath
        var host: ALHReactNativeHost? = null
        // Without isEventFlag only the assets are searched; with it a file on external storage at
        // the same path wins, and the assets are the fallback.
        if (!pluginInfo.isEventFlag) {
            if (ReactUtils.checkAssetsFileExist(mApplication, filePath)) {
                host = object : ALHReactNativeHost(mApplication) {
                    override fun getJSBundleFile(): String? {
                        return filePath
                    }
                }
            } else {
                RNLogger.e("createReactNativeHost failed, bundle file path is $filePath")
            }
        } else {
            if (ReactUtils.checkSDCardFileExist(filePath)) {
                host = object : ALHReactNativeHost(mApplication) {
                    override fun getJSBundleFile(): String? {
                        return filePath
                    }
                }
            } else if (ReactUtils.checkAssetsFileExist(mApplication, filePath)) {
                host = object : ALHReactNativeHost(mApplication) {
                    override fun getJSBundleFile(): String? {
                        return filePath
                    }
                }
            } else {
                RNLogger.e("createReactNativeHost failed, bundle file path is $filePath")
            }
        }
        // Reached with null when no location held the bundle; the failure was already logged.
        if (host == null) {
            return null
        }
        val reactInstanceManager = host.getReactInstanceManager()
        if (!reactInstanceManager.hasStartedCreatingInitialContext()) {
            reactInstanceManager.createReactContextInBackground()
        }
        return host
    }

    private fun preLoaderNextCommonReactNativeHost() {
        val host = createCommonReactNativeHost()
        // Puts a freshly loading common host under the common id, so the next
        // getCommonReactNativeHost call takes it instead of building one.
        if (host != null) mCacheHosts[ReactConst.COMMON_BUNDLE_PLUGIN_ID] = host
    }


    fun getBizReactNativeHost(pluginInfo: PluginInfo?): ALHReactNativeHost? {
        if (pluginInfo == null || TextUtils.isEmpty(pluginInfo.pluginId)) {
            return null
        }
        var host = mCacheHosts[pluginInfo.pluginId]
        if (host == null) {
            // Unpacking plugins run on the common host rather than their own bundle, so the common
            // entry is consumed here.
            if (pluginInfo.isUnpacking) {
                host = getCommonReactNativeHost()
            } else {
                host = createReactNativeHost(pluginInfo)
            }
            // A null result is not cached, so a later call for the same plugin tries to build the
            // host again.
            if (host != null) mCacheHosts[pluginInfo.pluginId] =(host)
        }
        return host
    }

    fun getCommonReactNativeHost(): ALHReactNativeHost? {
        var host = mCacheHosts[ReactConst.COMMON_BUNDLE_PLUGIN_ID]
        // Removing the entry transfers the host to the caller; the next call builds a new common
        // host unless one was stored again.
        if (host != null) {
            mCacheHosts.remove(ReactConst.COMMON_BUNDLE_PLUGIN_ID)
        } else {
            host = createCommonReactNativeHost();
        }
        return host
    }

    /**
     * Developer support is enabled; each call returns a new host that is never put in the cache.
     */
    fun getDebugHost(): ALHReactNativeHost {
        return object : ALHReactNativeHost(mApplication) {
            override fun getUseDeveloperSupport(): Boolean {
                return true;
            }
        }
    }

    fun removeBizReactNativeHost(pluginId: String) {
        if (TextUtils.isEmpty(pluginId)) {
            return
        }
        // An unknown id removes nothing, and the safe call skips clear.
        val host = mCacheHosts.remove(pluginId)
        host?.clear()
    }
}
