/*
 * Sets up the React Native common library from one init data object. initialize stores that data,
 * keeps the application context globally, registers the native module packages and initializes the
 * environment manager. It starts the debug tools only in a test environment, then sets up
 * FileDownloader before connecting the plugin download manager as the last step.
 */
package com.evbelor.reactnative.common.init

import android.content.Context
import appcontext.AppContextHolder
import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.download.RNPluginDownloadManager
import com.evbelor.reactnative.common.manager.ALHReactEnvManager
import com.evbelor.reactnative.common.package_.TalnoNoPackage
import app.clipboard.ClipboardPackage
import talnono.ModulePackage
import com.liulishuo.filedownloader.FileDownloader

/**
 * react-native 公共库初始化入口
 */
object ALHReactNativeInit {

    const val TAG = "ALHReactNativeInit"

    /**
     * Null until initialize runs; isOnlineEnv reads it.
     */
    var initData: RNCommonInitData? = null

    @JvmStatic
    fun initialize(inter: RNCommonInitData) {
        initData = inter
        // 保存全局的 Application Context
        val context: Context = inter.context
        AppContextHolder.appContext = context.applicationContext
        // the app's native modules: device info, the app's bridge modules, gesture handler, clipboard
        TalnoNoPackage.addReactPackage(ModulePackage(0), ModulePackage(1), ModulePackage(2), ClipboardPackage())
        // 初始化各种参数库和环境判断工具类
        ALHReactEnvManager.init(inter.context)

        // 初始化调试工具
        if (inter.testEnv) {
            DebugPluginManager.initialize(inter.context)
        }

        // 初始化插件更新库 (plugin files come through FileDownloader)
        FileDownloader.setup(inter.context)
        RNPluginDownloadManager.connect(inter.context, "", null)
    }

    fun isOnlineEnv(): Boolean {
        // Online means testEnv is false; before initialize runs, initData is null and this returns
        // true.
        return initData?.let { !it.testEnv } ?: true
    }
}
