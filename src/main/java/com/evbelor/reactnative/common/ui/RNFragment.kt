/*
 * Shows one React Native component from a plugin inside a fragment. onCreate turns the fragment
 * arguments into a PluginInfo and, outside the online environment, may set a debug plugin id.
 * onActivityCreated then chooses a host and creates the delegate. In debug mode it attaches the
 * view at once; otherwise it loads the bundle and waits for onLoadScriptListener. After a normal
 * load, the root view is attached only when both the bundle success and firstLoadData have
 * happened, in either order. onDestroy removes the listener and the component from the host.
 */
package com.evbelor.reactnative.common.ui

import app.titles.PageTitleProvider
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.ReactRootView
import com.evbelor.reactnative.common.R
import com.evbelor.reactnative.common.debug.DebugPluginManager
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.manager.ALHReactActivityDelegate
import com.evbelor.reactnative.common.manager.ALHReactDebugHostManager
import com.evbelor.reactnative.common.manager.ALHReactEnvManager
import com.evbelor.reactnative.common.manager.ALHReactNativeHost
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation
import com.evbelor.reactnative.common.plugin.ReactLoadUtils
import com.evbelor.reactnative.common.util.RNPageTag
import com.evbelor.reactnative.common.util.RNPageUtil
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.reactnative.common.util.ReactUtils

open class RNFragment : RNBasicFragment(), RNPageTag, PageTitleProvider {

    var pluginInfo: PluginInfo? = null
    var debugPluginId: String? = null
    var mReactHost: ALHReactNativeHost? = null
    lateinit var rnDelegate: ALHReactActivityDelegate
    lateinit var containerView: FrameLayout
    private var pageTag: String? = null
    /**
     * Set only by onLoadScriptListener on a successful bundle load; loadApp needs it unless
     * forced.
     */
    var rnEnvironmentIsReady = false
    private var pageTitle: String = ""

    override fun getPageTag(): String? {
        return pageTag
    }

    /**
     * With no title set, this falls back to the activity title; with no activity, toString on null
     * yields "null".
     */
    override fun getPageTitle(): String {
        val titleStr: String = if (TextUtils.isEmpty(pageTitle)) {
            activity?.title.toString()
        } else {
            pageTitle
        }
        return titleStr
    }

    /**
     * Debug mode depends only on parseParams finding a plugin that DebugPluginManager marks as
     * debug, which it never checks in the online environment.
     */
    private val isDebug: Boolean
        get() = !debugPluginId.isNullOrEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pluginInfo = parseParams()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.rn_fragment_layout, container, false)
        containerView = rootView.findViewById(R.id.base_rn_fragment_layout)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The tag comes from the params that createBundle fills; without params, pageTag stays
        // null.
        pageTag = pluginInfo?.params?.getString(ReactConst.INTENT_KEY_PAGE_TAG, "") ?: null
        rnDelegate = createActivityDelegate()
        // The debug path loads no bundle and calls loadApp(true), so the view is attached whatever
        // the readiness state.
        if (isDebug) {
            setDebugIpToSp()
            val host = ALHReactDebugHostManager.get(debugPluginId!!)
            mReactHost = host
            rnDelegate.onFragmentDelegateCreate(host, pluginInfo)
            loadApp(true)
        } else {
            mReactHost = ALHReactEnvManager.getReactNativeHost(pluginInfo)
            // The delegate is bound to the host before loadBundle, and the result comes back
            // through onLoadScriptListener.
            mReactHost?.run {
                readyForReactNativeHostListener(pluginInfo, onLoadScriptListener)
                rnDelegate.onFragmentDelegateCreate(this, pluginInfo)
                ReactLoadUtils.loadBundle(this, onLoadScriptListener, pluginInfo)
            }
        }
    }

    override fun onDestroy() {
        // The listener is removed first so that a late bundle callback cannot reach this fragment
        // after teardown.
        mReactHost?.removeListener(onLoadScriptListener)
        super.onDestroy()
        pluginInfo?.let {
            mReactHost?.removeComponent(it.pluginId, pluginInfo!!.componentName)
        }
    }

    override fun onPause() {
        super.onPause()
        // rnDelegate is lateinit and assigned in onActivityCreated, so it must be set before pause
        // or resume runs.
        rnDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (isDebug) {
            // The debug IP is written again on every resume, so the preference follows
            // DebugPluginManager's current value.
            setDebugIpToSp()
        }
        rnDelegate.onResume()
    }

    /**
     * Success marks the environment ready and tries loadApp; a business-bundle asset failure tears
     * down through onDestroy; any other status is reported, except in debug.
     */
    private val onLoadScriptListener = object : ReactLoadUtils.OnLoadScriptListener {
        override fun onResponse(status: Int, downloadPath: String) {
            if (status == ReactConst.LOAD_BUNDLE_SUCCESS) {
                // The listener is removed so that each successful load is handled once.
                mReactHost?.removeListener(this)
                rnEnvironmentIsReady = true
                loadApp()
            } else if (status == ReactConst.LOAD_ASSETS_BIZ_BUNDLE_FAILED) {
                onDestroy()
            } else {
                if (isDebug) return
                ReactUtils.eventBizBundle(activity, pluginInfo, downloadPath)
            }
        }
    }

    private fun setDebugIpToSp() {
        val ip = DebugPluginManager.getDebugIp(debugPluginId)
        // If no debug IP is known, the preference is left untouched.
        ip?.run {
            PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putString(ReactConst.DEBUG_IP, ip)
                .apply()
        }
    }

    /**
     * Open so that subclasses can supply their own delegate.
     */
    open fun createActivityDelegate(): ALHReactActivityDelegate {
        return ALHReactActivityDelegate(requireActivity())
    }

    private fun parseParams(): PluginInfo? {
        if (arguments == null) return null
        // With no plugin id, pluginInfo stays null and no debug id is set.
        val pluginId = arguments?.getString(ReactConst.INTENT_KEY_PLUGIN_ID) ?: return null
        if (!ALHReactNativeInit.isOnlineEnv()) {
            // 是否为调试插件
            debugPluginId = DebugPluginManager.getPlugin(pluginId)?.let {
                if (it.isDebug) {
                    it.pluginId
                } else {
                    null
                }
            }
        }
        // Module id and component name are required; if either is missing, the !! throws.
        val moduleId: String = arguments?.getString(ReactConst.INTENT_KEY_MODULE_ID)!!
        val componentName: String = arguments?.getString(ReactConst.INTENT_KEY_COMPONENT_NAME)!!
        val bundle = arguments?.getBundle(ReactConst.INTENT_KEY_PARAMS)
        val partial = PluginHelper.pluginIsPartial(pluginId)
        val eventFlag = ReactUtils.getEventFlag(activity)
        val pluginInfo = PluginInfo(pluginId, moduleId, componentName, bundle, partial, eventFlag)
        val version = PluginHelper.getPluginVersion(pluginId)
        // The bundle path is resolved from the plugin id and its installed version.
        var bundlePath = PluginInformation.getPluginPath(pluginId, version)
        pluginInfo.setBundlePathAndVersion(bundlePath, version)
        return pluginInfo
    }

    private fun loadApp(loadAlways: Boolean = false) {
        // For example, if bundle success calls loadApp() before firstLoadData, it is skipped;
        // firstLoadData then calls loadApp() again, which passes.
        if (loadAlways || (rnEnvironmentIsReady && hasFirstLoad())) {
            pluginInfo?.componentName
            // Clearing the container first keeps repeated loads from stacking root views.
            containerView.removeAllViews()
            val rootView: ReactRootView? = rnDelegate.loadFragmentApp()

            rootView?.run {
                containerView.addView(this)
            }
        }
    }

    /**
     * This is the second trigger for loadApp; whichever of it and bundle success comes last
     * attaches the view.
     */
    override fun firstLoadData() {
        loadApp()
    }

    open fun setPageTitle(title: String) {
        this.pageTitle = title
    }

    companion object {

        fun getRNFragment(pluginInfo: PluginInfo): RNFragment {
            val fragment = RNFragment()
            val bundle: Bundle = createBundle(pluginInfo)
            fragment.arguments = bundle
            return fragment
        }

        fun createBundle(pluginInfo: PluginInfo): Bundle {
            val bundle = Bundle()
            bundle.putString(ReactConst.INTENT_KEY_PLUGIN_ID, pluginInfo.pluginId)
            bundle.putString(ReactConst.INTENT_KEY_MODULE_ID, pluginInfo.moduleId)
            bundle.putString(ReactConst.INTENT_KEY_COMPONENT_NAME, pluginInfo.componentName)
            // With null params, a new Bundle gets the page tag; otherwise the tag is written into
            // pluginInfo's own params bundle.
            val params: Bundle = pluginInfo.params ?: Bundle()
            params.putString(ReactConst.INTENT_KEY_PAGE_TAG, RNPageUtil.createPageTag(pluginInfo.pluginId, pluginInfo.componentName))
            // Both branches put the same bundle, the one that now holds the page tag.
            bundle.putBundle(ReactConst.INTENT_KEY_PARAMS, pluginInfo.params ?: params)
            return bundle
        }
    }

}
