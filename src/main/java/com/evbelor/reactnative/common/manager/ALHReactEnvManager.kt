/*
 * Holds one ALHReactHostManager, created by init, and routes every host lookup and removal to it.
 * init loads native libraries through SoLoader, then builds the manager and sets up plugins. Every
 * other method uses !! on the manager, so calling any of them before init throws
 * NullPointerException.
 */
package com.evbelor.reactnative.common.manager

import android.app.Application
import com.facebook.soloader.SoLoader
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.plugin.PluginHelper

object ALHReactEnvManager {

    private const val ERROR_MESSAGE =
        "ALHReactEnvManager.getInstance().init() method must be called first!"

    /**
     * Null until init runs; each later init call replaces it.
     */
    private var mReactHostManager: ALHReactHostManager? = null

    fun init(context: Application) {
        init(context, false)
    }

    /**
     * 用于初始化 ReactNative 环境
     * @param context Appliction
     * @param useHermes 是否使用 Hermes
     */
    fun init(context: Application, useHermes: Boolean) {
        SoLoader.init(context, false)
        mReactHostManager = ALHReactHostManager(context)
        // Plugins are set up only after the host manager exists.
        PluginHelper.initPlugin(context)
    }


    /**
     * 开发调试模式下的 ReactNativeHost
     * @return ALHReactNativeHost
     */
    fun getDebugReactNativeHost(): ALHReactNativeHost {
        return mReactHostManager!!.getDebugHost()
    }

    fun getCommonReactNativeHost(): ALHReactNativeHost? {
        return mReactHostManager!!.getCommonReactNativeHost()
    }

    fun getReactNativeHost(info: PluginInfo?): ALHReactNativeHost? {
        return mReactHostManager!!.getBizReactNativeHost(info)
    }

    /**
     * 在插件销毁的时候，删除其 ReactNativeHost
     * @param pluginId pluginId
     */
    fun removeReactNativeHost(pluginId: String) {
        mReactHostManager!!.removeBizReactNativeHost(pluginId)
    }
}
