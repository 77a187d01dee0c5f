/*
 * Lets an Activity or Fragment show a plugin's React Native component through an inner
 * ALHReactDelegate instead of the base class's own flow. A caller first passes a host and
 * PluginInfo to onDelegateCreate or onFragmentDelegateCreate, which build the inner delegate once.
 * loadApp or loadFragmentApp then mount the component named in the PluginInfo and register it with
 * the host. Lifecycle, back-key, key-up and activity-result calls are forwarded to the inner
 * delegate. A permission result is held as a callback until the next onResume runs it.
 */
package com.evbelor.reactnative.common.manager

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.widget.Toast
import com.facebook.common.logging.FLog
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.core.PermissionListener
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.util.ReactConst

/**
 *
 * @description 对外暴露的桥梁代理
 */
open class ALHReactActivityDelegate(activity: Activity) : ReactActivityDelegate(activity, null) {

    /**
     * Created once by onCreateReactDelegate; until then every forwarding method does nothing or
     * returns false or null.
     */
    private var mReactDelegate: ALHReactDelegate? = null
    private var mReactNativeHost: ALHReactNativeHost? = null
    /**
     * Deferred permission-result handler built by onRequestPermissionsResult and run, then
     * cleared, by onResume.
     */
    private var mCallback: Callback? = null
    private var mPermissionCallback: PermissionListener? = null
    private var mPluginInfo: PluginInfo? = null
    /**
     * Set to true only when getReactNativeHost falls back to the debug host.
     */
    private var isLoaded = false

    /**
     * Left empty so the base class does no setup when the activity is created; setup happens in
     * onDelegateCreate or onFragmentDelegateCreate instead.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {}

    /**
     * 请勿重写
     */
    fun onCreateReactDelegate() {
        // The null check makes repeat calls do nothing, so the host is resumed only on the first
        // call.
        if (mReactDelegate == null) {
            // reactNativeHost goes through getReactNativeHost, so a null host from the caller is
            // replaced by the debug host here, and mReactNativeHost is non-null afterwards.
            mReactDelegate = ALHReactDelegate(plainActivity, reactNativeHost)
            reactNativeHost?.reactInstanceManager?.onHostResume(plainActivity)
        }
    }

    /**
     * 在 Activity 中创建代理
     * 开发模式下若没有悬浮窗权限，则跳转到设置页面申请
     */
    fun onDelegateCreate(host: ALHReactNativeHost?, componentInfo: PluginInfo?) {
        mReactNativeHost = host
        mPluginInfo = componentInfo
        onCreateReactDelegate()
        var isEnableFloatWindow = false
        if (reactNativeHost != null) {
            isEnableFloatWindow = reactNativeHost!!.useDeveloperSupport
        }
        // The overlay check runs only when developer support is on and the device is on API 23 or
        // later, where Settings.canDrawOverlays exists.
        if (isEnableFloatWindow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //若没有权限，提示获取.
            //这里pageName的值必须要加上package:前缀，否则无法正常跳转到设置页面
            val overlayPermissionIntent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            if (!Settings.canDrawOverlays(context)) {
                //打开设置页面
                FLog.w(
                    "ReactNative",
                    ReactConst.REDBOX_PERMISSION_MESSAGE
                )
                // The settings screen's result comes back through onActivityResult with
                // REQUEST_OVERLAY_PERMISSION_CODE, which is forwarded to the inner delegate.
                Toast.makeText(
                    context,
                    ReactConst.REDBOX_PERMISSION_MESSAGE,
                    Toast.LENGTH_LONG
                ).show()
                (context as Activity).startActivityForResult(
                    overlayPermissionIntent,
                    ReactConst.REQUEST_OVERLAY_PERMISSION_CODE
                )
            }
        }
    }

    /**
     * fragment中调用，不做悬浮窗权限检查
     */
    fun onFragmentDelegateCreate(host: ALHReactNativeHost?, componentInfo: PluginInfo?) {
        // Same setup as onDelegateCreate, but without the overlay-permission check.
        mReactNativeHost = host
        mPluginInfo = componentInfo
        onCreateReactDelegate()
    }

    /**
     * Without a supplied host, this falls back lazily to the debug host; that throws
     * NullPointerException if ALHReactEnvManager.init has not run.
     */
    public override fun getReactNativeHost(): ALHReactNativeHost? {
        if (mReactNativeHost == null) {
            isLoaded = true
            mReactNativeHost = ALHReactEnvManager.getDebugReactNativeHost()
        }
        return mReactNativeHost
    }

    /**
     * 加载 ReactRootView
     */
    public override fun loadApp(appKey: String?) {
        // appKey is not read; the component name always comes from mPluginInfo, and its params
        // become the initial props.
        loadApp(mPluginInfo?.params)
    }

    /**
     * 加载 ReactRootView
     */
    fun loadApp() {
        loadApp(mPluginInfo?.params)
    }

    /**
     * 加载 ReactRootView 并返回，供 fragment 使用
     */
    fun loadFragmentApp(): ReactRootView? {
        // Returns null rather than throwing when called before a create method has set both the
        // delegate and the plugin info.
        if (mReactDelegate == null || mPluginInfo == null) return null
        mReactDelegate!!.loadApp(mPluginInfo!!.componentName, mPluginInfo?.params)
        // mReactNativeHost is non-null here, because building mReactDelegate went through
        // getReactNativeHost.
        mReactNativeHost!!.addComponent(mPluginInfo!!.componentName)
        return mReactDelegate!!.mReactRootView
    }

    /**
     * 当业务没有退出时 刷新ReactRootView
     * 该逻辑由使用业务处理
     */
    fun refreshRNView(props: Bundle?) {
        // Unmounts and drops the current root view so the inner loadApp builds a new one with the
        // new props; passing true skips registering the component a second time.
        mReactDelegate?.apply {
            mReactRootView?.unmountReactApplication()
            mReactRootView = null
            loadApp(props, true)
        }
    }

    /**
     * @param props           携带的参数
     * @param isRefreshStatus 是否为刷新，刷新时不再添加组件
     */
    private fun loadApp(props: Bundle?, isRefreshStatus: Boolean = false) {
        // Does nothing before the delegate exists; if the delegate exists but mPluginInfo is null,
        // mPluginInfo!! throws.
        mReactDelegate?.apply {
            loadApp(mPluginInfo!!.componentName, props)
            // Replaces the activity's whole content with the new root view.
            plainActivity.setContentView(mReactRootView)
            if (!isRefreshStatus) {
                mReactNativeHost?.addComponent(mPluginInfo!!.componentName)
            }
        }
    }

    /**
     * 获取 ReactInstanceManager
     * 若无法获取则返回null
     */
    public override fun getReactInstanceManager(): ReactInstanceManager? {
        return mReactDelegate?.reactInstanceManager()?.let {
            it
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun requestPermissions(
        permissions: Array<String>,
        requestCode: Int,
        listener: PermissionListener?
    ) {
        // Only the latest listener is kept, so a second request made before the first result
        // arrives replaces the first listener.
        mPermissionCallback = listener
        plainActivity.requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        // The listener is not called here but wrapped in mCallback for the next onResume; if the
        // listener returns true, mCallback is cleared.
        mCallback = Callback {
            mPermissionCallback?.let {
                if (it.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    mCallback = null
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mReactDelegate?.onActivityResult(requestCode, resultCode, data, true)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no inner delegate exists.
        return mReactDelegate?.onBackPressed() ?: false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return mReactDelegate?.shouldShowDevMenuOrReload(keyCode, event) ?: false
    }

    public override fun onResume() {
        mReactDelegate?.onHostResume()
        // Runs any permission result deferred by onRequestPermissionsResult after the host has
        // resumed, then drops it so it fires at most once.
        mCallback?.invoke()
        mCallback = null
    }

    public override fun onPause() {
        mReactDelegate?.onHostPause()
    }

    public override fun onDestroy() {
        mReactDelegate?.onHostDestroy()
    }
}
