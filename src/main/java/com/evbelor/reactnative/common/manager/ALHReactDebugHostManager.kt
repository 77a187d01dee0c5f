/*
 * Keeps one debug ALHReactNativeHost per plugin id, creating it on the first request and clearing
 * it when that id is removed.
 */
package com.evbelor.reactnative.common.manager

/**
 * @description debug 模式下使用，为每个插件维护单独的 ReactNativeHost 实例，实现隔离模式
 */
object ALHReactDebugHostManager {
    private val mHostCache = hashMapOf<String, ALHReactNativeHost>()

    fun get(pluginId: String): ALHReactNativeHost {
        return mHostCache.getOrPut(pluginId) {
            ALHReactEnvManager.getDebugReactNativeHost()
        }
    }

    fun remove(pluginId: String){
        mHostCache.remove(pluginId)?.clear()
    }
}
