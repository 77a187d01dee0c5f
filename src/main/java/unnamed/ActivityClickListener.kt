/*
 * Routes clicks from several screens and a dialog through one handler. Each case casts the stored
 * target to the type it expects and runs one action: dismissing a dialog, opening a configured
 * protocol page, going back, confirming or prompting an account switch, starting a scan, or
 * starting a debug login. It then reports the click to the analytics tracker. Target and caseId
 * are fixed at construction, so whoever creates the listener must pair them correctly. Any caseId
 * outside 0 to 5 falls to the web-view back handler.
 */
package unnamed

import android.view.View

import androidx.appcompat.app.AlertDialog

import app.config.ConfigManager
import app.login.ClickNoOp
import app.login.ConfirmLoginClickListener
import app.router.SchemeRouter

import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.PhoneCodeActivity
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.medical.debug.TestActivity
import com.evbelor.webview.WebviewBaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import wxlogin.ApiClient

// Shared click listener; caseId selects which target's click action runs.
class ActivityClickListener(val target: Any, val caseId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // The cast throws ClassCastException if the target does not match this caseId, and
                // every case below relies on its own target type in the same way.
                val container = target as CallDialog
                container.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = target as BindPhoneActivity
                // A missing config entry becomes an empty string, so dispatch always receives a
                // non-null value.
                SchemeRouter.dispatch(activity, null, ConfigManager.getConfig("userProtocalPrivateUrl") ?: "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val activity = target as PhoneCodeActivity
                activity.onBackPressed()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            3 -> {
                val activity = target as SelectAcountActivity
                val bindInfo = activity.adapter.selectedInfo
                // A null selection and an entry flagged isLast are treated alike: both end in the
                // toast below rather than a switch.
                if (bindInfo != null && !bindInfo.isLast) {
                    if (!bindInfo.tokenExpired) {
                        // Switch to the selected account directly
                        val viewModel = activity.viewModel
                        val req = ConfirmLoginReq(bindInfo.operatorNo)
                        // confirmLogin is started on the main dispatcher in GlobalScope, so it
                        // keeps running even if the activity is closed before it completes.
                        GlobalScope.launch(Dispatchers.Main) {
                            viewModel.confirmLogin(req, false)
                        }
                    } else {
                        // The selected account needs a fresh login; ask before switching
                        AlertDialog.Builder(activity).setTitle("\u6e29\u99a8\u63d0\u793a")
                            .setMessage("\u5207\u6362\u5230\u6b64\u8d26\u53f7\uff0c\u9700\u8981\u91cd\u65b0\u767b\u5f55\uff0c\u786e\u8ba4\u5207\u6362\uff1f")
                            .setPositiveButton("\u53d6\u6d88", ClickNoOp(1))
                            .setNegativeButton("\u786e\u8ba4", ConfirmLoginClickListener(activity, bindInfo)).create().show()
                    }
                } else {
                    ToastUtils.showShort("\u8bf7\u9009\u62e9\u8d26\u53f7")
                }
                // Tracking runs for every outcome of this case, including the toast and the dialog
                // paths.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            4 -> {
                val activity = target as T6ProScanActivity
                activity.startScan()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            5 -> {
                val activity = target as TestActivity
                // The debug screen's messenger-login check: the auth answer reaches DebugCallback.
                ApiClient.getInstance(activity).login(TestActivity.DebugCallback(activity))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                // This branch is reached by any caseId other than 0 to 5, including negative
                // values.
                val activity = target as WebviewBaseActivity
                activity.handleBackPress()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
