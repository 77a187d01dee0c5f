/*
 * Hosts one React Native plugin page described by intent extras. onCreate builds a PluginInfo from
 * the extras and then takes one of two paths. In debug mode it attaches a per-plugin debug host
 * and starts the app at once. Otherwise it gets a host from ALHReactEnvManager, registers
 * onLoadScriptListener and asks ReactLoadUtils to load the bundle, and the app starts only when
 * the listener receives LOAD_BUNDLE_SUCCESS. The companion builds the matching intent, and
 * initPluginInfo reads back the extras it writes.
 */
package com.evbelor.reactnative.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View

import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.manager.ALHReactDebugHostManager
import com.evbelor.reactnative.common.manager.ALHReactEnvManager
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation
import com.evbelor.reactnative.common.plugin.ReactLoadUtils
import com.evbelor.reactnative.common.util.RNPageUtil
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils


open class RNActivity : ReactBaseActivity() {

    var pluginInfo: PluginInfo? = null
    /**
     * Set only outside the online environment, and only when DebugPluginManager marks the plugin
     * as debug. isDebugEnv and the debug-ip preference depend on it.
     */
    var debugPluginId: String? = null

    private fun setDebugIpToSp() {
        DebugPluginManager.getDebugIp(debugPluginId)?.let {
            PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(ReactConst.DEBUG_IP, it)
                .apply()
        }
    }

    /**
     * Plugin id, module id and component name must be present, or the !! operators throw. As a
     * side effect this sets debugPluginId. The bundle path comes from the plugin's current version
     * through PluginInformation.
     */
    fun initPluginInfo(intent: Intent?): PluginInfo? {
        if (intent == null) {
            return null
        }
        val pluginId = intent.getStringExtra(ReactConst.INTENT_KEY_PLUGIN_ID)
        val pluginModuleId = intent.getStringExtra(ReactConst.INTENT_KEY_MODULE_ID)
        val componentName = intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME)
        val params = intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)
        if (!ALHReactNativeInit.isOnlineEnv()) {
            debugPluginId = DebugPluginManager.getPlugin(pluginId)?.let { debugModule ->
                if (debugModule.isDebug) debugModule.pluginId else null
            }
        }
        val eventFlag = ReactUtils.getEventFlag(this)
        val unpacking = PluginHelper.pluginIsPartial(pluginId!!)
        val pluginInfo = PluginInfo(
            pluginId, pluginModuleId!!, componentName!!, params,
            unpacking, eventFlag
        )
        val version = PluginHelper.getPluginVersion(pluginId)
        val bundlePath = PluginInformation.getPluginPath(pluginId, version)
        pluginInfo.setBundlePathAndVersion(bundlePath, version)
        ReactUtils.log(pluginInfo.toString())
        return pluginInfo
    }

    fun isDebugEnv(): Boolean {
        return !debugPluginId.isNullOrEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent == null) {
            finish()
            return
        }
        pluginInfo = initPluginInfo(intent)
        // On the debug path no bundle is loaded and the listener is not registered, so loadApp
        // runs right after the delegate is created.
        if (isDebugEnv()) {
            ReactUtils.log("loadBundle debug")
            setDebugIpToSp()
            super.onDelegateCreate(ALHReactDebugHostManager.get(debugPluginId!!), pluginInfo)
            loadApp()
            return
        }
        val host = ALHReactEnvManager.getReactNativeHost(pluginInfo)
        if (host == null) {
            ReactUtils.logError("host == null, bundle文件找不到")
            finish()
            return
        }
        // The listener is given to the host and then to loadBundle; only its success branch calls
        // loadApp.
        host.readyForReactNativeHostListener(pluginInfo, onLoadScriptListener)
        super.onDelegateCreate(host, pluginInfo)
        ReactLoadUtils.loadBundle(getReactHost(), onLoadScriptListener, pluginInfo)
    }

    override fun onDestroy() {
        // Removes the listener in case no final response arrived, then removes this page's
        // component from the host before the base teardown.
        getReactHost()?.removeListener(onLoadScriptListener)
        getReactHost()?.removeComponent(pluginInfo?.pluginId, pluginInfo?.componentName!!)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Written again on each resume so the shared DEBUG_IP matches this page's debug plugin
        // after another page may have changed it.
        if (isDebugEnv()) {
            setDebugIpToSp()
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(RNUiHelper.createRNVersionView(view, pluginInfo))
    }

    /**
     * Initialized during construction, before onCreate passes it on. Inside the object, this is
     * the listener, so removeListener(this) detaches it and this@RNActivity is needed for the
     * Context.
     */
    private val onLoadScriptListener = object : ReactLoadUtils.OnLoadScriptListener {
        override fun onResponse(code: Int, message: String) {
            when (code) {
                ReactConst.LOAD_BUNDLE_SUCCESS -> {
                    getReactHost()?.removeListener(this)
                    loadApp()
                }
                ReactConst.LOAD_ASSETS_BIZ_BUNDLE_FAILED -> {
                    getReactHost()?.removeListener(this)
                    finish()
                }
                else -> {
                    if (isDebugEnv()) {
                        return
                    }
                    ReactUtils.eventBizBundle(this@RNActivity, pluginInfo, message)
                }
            }
        }
    }

    companion object {
        fun initIntent(
            intent: Intent, pluginId: String, componentName: String, params: String?,
            disableBackGesture: Boolean = false
        ): Intent {
            return intent.apply {
                putExtra(ReactConst.INTENT_KEY_PLUGIN_ID, pluginId)
                // The module id is always index for pages started through this intent.
                putExtra(ReactConst.INTENT_KEY_MODULE_ID, "index")
                putExtra(ReactConst.INTENT_KEY_DISABLE_BACK_GESTURE, disableBackGesture)
                putExtra(ReactConst.INTENT_KEY_COMPONENT_NAME, componentName)
                // Params travel as a nested Bundle that holds the page tag and the optional route
                // params, and initPluginInfo reads this Bundle back as PluginInfo params.
                val extraBundle = Bundle()
                extraBundle.putString(
                    ReactConst.INTENT_KEY_PAGE_TAG,
                    RNPageUtil.createPageTag(pluginId, componentName)
                )
                if (params != null) {
                    // The params are stored as the route's Uri already decoded them.
                    extraBundle.putString("_rnPageParams", params)
                }
                putExtra(ReactConst.INTENT_KEY_PARAMS, extraBundle)
            }
        }

        fun getIntent(
            context: Context,
            pluginId: String,
            componentName: String,
            disableBackGesture: Boolean,
            params: String?
        ): Intent {
            val intent = Intent(context, RNActivity::class.java)
            return initIntent(intent, pluginId, componentName, params, disableBackGesture)
        }
    }
}
