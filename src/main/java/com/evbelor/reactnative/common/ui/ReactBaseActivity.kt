/*
 * Base activity for React Native pages that installs ALHReactActivityDelegate and exposes a page
 * tag and title. init reads the page tag from a nested params bundle and the back-disable flag
 * from the intent. It runs in onCreate and again in onNewIntent, so both values follow the latest
 * intent. getReactHost, loadApp and onDelegateCreate forward to the stored delegate.
 */
package com.evbelor.reactnative.common.ui

import app.titles.PageTitleProvider

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.evbelor.reactnative.common.manager.ALHReactActivityDelegate
import com.evbelor.reactnative.common.manager.ALHReactNativeHost
import com.evbelor.reactnative.common.model.PluginInfo
import com.evbelor.reactnative.common.util.RNPageTag
import com.evbelor.reactnative.common.util.ReactConst

open class ReactBaseActivity : ReactActivity(), RNPageTag , PageTitleProvider{

    private var pageTagValue: String? = null

    private var pageTitleValue: String = ""

    private fun hideActionBar(){
        if (getActionBar() !== null) {
            getActionBar()!!.hide();
        }

        if(getSupportActionBar() !== null){
            getSupportActionBar()!!.hide();
        }
    }

    private fun init(intent: Intent?) {
        // The tag sits inside a bundle extra, not directly on the intent. A missing bundle or key
        // leaves it null, which getPageTag turns into an empty string.
        pageTagValue = intent?.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)?.getString(ReactConst.INTENT_KEY_PAGE_TAG)
        disableBackGesture =  intent != null && intent.getBooleanExtra(ReactConst.INTENT_KEY_DISABLE_BACK_GESTURE, false);
    }

    /**
     * Assigned only in createReactActivityDelegate. Because the property is lateinit, calling
     * getReactHost, loadApp or onDelegateCreate before that throws.
     */
    lateinit var mDelegate: ALHReactActivityDelegate

    var disableBackGesture: Boolean = false

    override fun createReactActivityDelegate(): ReactActivityDelegate {

        mDelegate = ALHReactActivityDelegate(this)

        return mDelegate;
    }

    override fun getPageTag(): String {
        return pageTagValue ?: ""
    }

    fun getReactHost(): ALHReactNativeHost? {
        return mDelegate.getReactNativeHost();
    }

    fun loadApp() {
        mDelegate.loadApp();
    }

    override fun onBackPressed() {
        // When the flag is set, back presses are consumed and nothing happens.
        if (!disableBackGesture) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(intent)
    }

    fun onDelegateCreate(mReactNativeHost: ALHReactNativeHost, pluginInfo: PluginInfo?) {
        mDelegate.onDelegateCreate(mReactNativeHost,pluginInfo);
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Volume up or down opens the React Native developer menu only when a React instance
        // exists and developer support is on. Otherwise the key falls through to normal handling.
        if (reactNativeHost != null) {
            if (reactNativeHost.hasInstance() && reactNativeHost.useDeveloperSupport) {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    reactNativeHost.reactInstanceManager.showDevOptionsDialog()
                    return true
                }
            }
        }
        return super.onKeyUp(keyCode, event)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        init(intent)
    }

    open fun setPageTitle(title: String) {
        pageTitleValue = title
    }

    override fun getPageTitle(): String {
        // An empty custom title falls back to the activity's own title, so the title is only
        // overridden after setPageTitle receives a non-empty string.
        if (TextUtils.isEmpty(pageTitleValue)) {
            return super.getTitle().toString()
        } else {
            return pageTitleValue!!
        }
    }
}
