/*
 * Extends AbstractSimpleActivity with a forced default resource configuration, a light status bar,
 * portrait orientation and a single shared loading dialog. onCreate sets the display and
 * status-bar flags before calling super, so they are already applied when initView and initData
 * run. The loadingDialog field holds at most one dialog and is cleared to null on dismiss and on
 * destroy.
 */
package com.evbelor.hospital.module.home.base.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hospital.common.utils.DeviceUtil
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import app.dialog.CustomDialog
import app.dialog.WaitDialog

abstract class BaseActivity : AbstractSimpleActivity() {

    var loadingDialog: CustomDialog? = null

    /**
     * Every call resets the returned resources to Configuration defaults, so system settings such
     * as the font scale are not applied to this activity's resources.
     */
    final override fun getResources(): Resources {
        return super.getResources().apply {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            updateConfiguration(newConfig, displayMetrics)
        }
    }

    open fun shouldUseLightStatusBar(): Boolean {
        // The light status bar is on for every activity except AliyunListPlayerActivity, unless a
        // subclass overrides this method.
        return this !is AliyunListPlayerActivity
    }

    fun showLoadingDialog() {
        // Each call dismisses any earlier dialog before building a new one.
        dismissLoadingDialog()
        loadingDialog = WaitDialog(this).build()
        loadingDialog?.let {
            it.show()
        }
    }

    fun dismissLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingDialog = null
    }

    fun showToast(msg: String?) {
        ToastUtils.showShort(msg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceUtil.setDefaultDisplay(this)
        // API 23 is the first level with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; the assignment replaces
        // any other system UI flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= 23 && shouldUseLightStatusBar()) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        super.onCreate(savedInstanceState)

        // 此处强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    /**
     * Dismisses a dialog that is still showing so it does not outlive the activity's window.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        loadingDialog = null
    }


}
