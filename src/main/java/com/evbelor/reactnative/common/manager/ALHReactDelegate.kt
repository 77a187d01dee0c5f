/*
 * Ties one host Activity to the React instance that its ALHReactNativeHost holds. The activity
 * forwards its lifecycle, back, activity-result and key events here. Each event reaches the
 * ReactInstanceManager only when a host exists and has already created its instance. loadApp
 * builds the single ReactRootView and starts the named component on it. onHostDestroy unmounts and
 * clears that view, which is what lets loadApp run again.
 */
package com.evbelor.reactnative.common.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.devsupport.DoubleTapReloadRecognizer
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

/**
 * React Native's ReactDelegate for a plugin page: the component name and its props are given at
 * loadApp, and the root view is open to the activity delegate (which sets it as content view,
 * or drops it to mount a fresh one).
 */
class ALHReactDelegate(private val activity: Activity, private val reactNativeHost: ALHReactNativeHost?) {

    /**
     * Null before loadApp and again after onHostDestroy; loadApp refuses to run while it is set.
     */
    var mReactRootView: ReactRootView? = null

    private val doubleTapReloadRecognizer = DoubleTapReloadRecognizer()

    /**
     * False both when there is no host and when the host has not created its instance yet, so
     * every forwarding method does nothing in either case.
     */
    private fun hasInstance(): Boolean = reactNativeHost?.hasInstance() == true

    fun reactInstanceManager(): ReactInstanceManager? = reactNativeHost?.reactInstanceManager

    fun onHostResume() {
        if (hasInstance()) {
            // The manager's onHostResume takes the activity as its back-button handler too, so the
            // cast must hold; it is checked only once an instance exists.
            if (activity !is DefaultHardwareBackBtnHandler) {
                throw ClassCastException("Host Activity does not implement DefaultHardwareBackBtnHandler")
            }
            reactNativeHost!!.reactInstanceManager.onHostResume(activity, activity)
        }
    }

    fun onHostPause() {
        if (hasInstance()) reactNativeHost!!.reactInstanceManager.onHostPause(activity)
    }

    fun onHostDestroy() {
        // Unmounting and then clearing the field lets a later loadApp pass its check and mount a
        // fresh root view.
        mReactRootView?.unmountReactApplication()
        mReactRootView = null
        if (hasInstance()) reactNativeHost!!.reactInstanceManager.onHostDestroy(activity)
    }

    fun onBackPressed(): Boolean {
        if (hasInstance()) {
            reactNativeHost!!.reactInstanceManager.onBackPressed()
            // True tells the activity the press was taken, so it must not run its own back
            // handling.
            return true
        }
        return false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, shouldForwardToReactInstance: Boolean) {
        if (hasInstance() && shouldForwardToReactInstance) {
            reactNativeHost!!.reactInstanceManager.onActivityResult(activity, requestCode, resultCode, data)
        }
    }

    fun loadApp(componentName: String, props: Bundle?) {
        // The host must be non-null here: unlike the other methods, this one does not go through
        // hasInstance.
        check(mReactRootView == null) { "Cannot loadApp while app is already running." }
        mReactRootView = ReactRootView(activity).apply {
            startReactApplication(reactNativeHost!!.reactInstanceManager, componentName, props)
        }
    }

    fun shouldShowDevMenuOrReload(keyCode: Int, event: KeyEvent?): Boolean {
        // Keys are handled only with developer support on: the menu key opens the dev dialog, and
        // R pressed twice quickly in the focused view reloads the JS bundle.
        if (hasInstance() && reactNativeHost!!.useDeveloperSupport) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                reactNativeHost.reactInstanceManager.showDevOptionsDialog()
                return true
            }
            if (doubleTapReloadRecognizer.didDoubleTapR(keyCode, activity.currentFocus)) {
                reactNativeHost.reactInstanceManager.devSupportManager.handleReloadJS()
                return true
            }
        }
        return false
    }
}
