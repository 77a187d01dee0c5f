/*
 * A ReactNativeHost with a fixed bundle asset name, main module "index", packages and JSI modules
 * from TalnoNoPackage, and developer support off unless a subclass overrides it. It records the
 * component names rendered on it and the module ids already loaded. Script-load requests are
 * queued until the React context finishes initializing. The init block registers an instance event
 * listener that, on initialization, drains the queue into ReactLoadUtils.loadBundle. When
 * removeComponent drops the last component, the module ids are cleared and the debug or env
 * manager is asked to remove the host for that plugin.
 */
package com.evbelor.reactnative.common.manager

import android.app.Application
import android.text.TextUtils

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JSIModulePackage
import com.facebook.react.bridge.ReactContext
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.package_.TalnoNoPackage
import com.evbelor.reactnative.common.plugin.ReactLoadUtils
import com.evbelor.reactnative.common.util.ReactConst

open class ALHReactNativeHost(application: Application) : ReactNativeHost(application) {
    /**
     * Duplicate names are kept, so each addComponent call needs a matching removeComponent call.
     */
    private val mLoadedComponents: MutableList<String> = ArrayList()
    /**
     * Holds no duplicates as long as ids are added through putModuleId.
     */
    private val mModuleIds: MutableList<String> = ArrayList()
    /**
     * Keyed by listener, so registering the same listener again replaces its plugin rather than
     * queuing a second load.
     */
    private val loadScriptListeners = HashMap<ReactLoadUtils.OnLoadScriptListener, PluginInfo>()
    private var mLoaderListener: OnReactNativeHostListener? = null
    override fun getBundleAssetName(): String? {
        return ReactConst.COMMON_BUNDLE_PATH
    }

    override fun getJSIModulePackage(): JSIModulePackage? {
        return TalnoNoPackage.getJsiModulesPackage()
    }

    override fun getJSMainModuleName(): String? {
        return "index"
    }

    override fun getPackages(): MutableList<ReactPackage> {
        return TalnoNoPackage.modulePackages
    }

    override fun getUseDeveloperSupport(): Boolean {
        return false
    }

    private fun onReactContextInitialized(context: ReactContext) {
        mLoaderListener?.onReactContextInitCompleted(context)
    }

    fun isHasLoadedModuleId(moduleId: String): Boolean {
        // Linear search over the list.
        return mModuleIds.indexOf(moduleId) != -1
    }

    fun putModuleId(moduleId: String) {
        if (!isHasLoadedModuleId(moduleId)) mModuleIds.add(moduleId)
    }

    interface OnReactNativeHostListener {
        fun onReactContextInitCompleted(reactContext: ReactContext)
        fun handleException(e: Exception?)
    }

    init {
        reactInstanceManager.addReactInstanceEventListener(object : ReactInstanceManager.ReactInstanceEventListener {
            override fun onReactContextInitialized(reactContext: ReactContext) {
                this@ALHReactNativeHost.onReactContextInitialized(reactContext)
            }
        })
        // Once the context is ready, load every bundle that was queued while waiting
        mLoaderListener = object : OnReactNativeHostListener {
            override fun onReactContextInitCompleted(reactContext: ReactContext) {

                // Each entry is removed through the iterator before loadBundle runs, so each
                // queued request is loaded once and does not stay queued.
                val iterator: MutableIterator<MutableMap.MutableEntry<ReactLoadUtils.OnLoadScriptListener, PluginInfo>> = loadScriptListeners.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    iterator.remove()
                    ReactLoadUtils.loadBundle(this@ALHReactNativeHost, entry.key, entry.value)
                }
            }

            override fun handleException(e: java.lang.Exception?) {
                e?.printStackTrace()
            }
        }
    }

    fun addComponent(componentName: String) {
        if (!TextUtils.isEmpty(componentName)) {
            mLoadedComponents.add(componentName)
        }
    }

    fun removeComponent(pluginId: String?, componentName: String) {
        // TextUtils.isEmpty treats null as empty, so a null pluginId returns here.
        if (TextUtils.isEmpty(pluginId) || TextUtils.isEmpty(componentName)) return
        // Removes one occurrence: a name added twice must be removed twice before the list is
        // empty.
        mLoadedComponents.remove(componentName)
        if (mLoadedComponents.isEmpty()) {
            mModuleIds.clear()
            // Developer-support hosts belong to the debug manager; all others go to the env
            // manager.
            if (useDeveloperSupport){
                ALHReactDebugHostManager.remove(pluginId!!)
            }else{
                ALHReactEnvManager.removeReactNativeHost(pluginId!!)
            }
        }
    }

    fun readyForReactNativeHostListener(pluginInfo: PluginInfo?, listener: ReactLoadUtils.OnLoadScriptListener?){
        if (listener == null || pluginInfo == null) {
            return
        }
        // An entry waits here until the next context-initialized event; nothing in this method
        // loads it.
        loadScriptListeners[listener] = pluginInfo
    }

    fun removeListener(listener: ReactLoadUtils.OnLoadScriptListener?) {
        // A null or unregistered listener leaves the queue unchanged.
        loadScriptListeners.remove(listener)
    }
}
