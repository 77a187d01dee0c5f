/*
 * Routes a click to one of five behaviours chosen by the viewType fixed at construction, casting
 * target to the type that branch expects. A target of the wrong type throws ClassCastException at
 * click time. Branches 0 and 1 open the URL stored under the config key userProtocalPrivateUrl, 2
 * reveals a hidden view on the scan screen, 3 hands off to the dialog's own handler, and any other
 * value treats target as MainActivity.
 */
package app.login

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.hospital.module.home.updateNewUser.UpdateVersionDiaolog
import com.evbelor.medical.MainActivity
import app.config.ConfigManager
import app.router.SchemeRouter

class ClickListenerDispatcher(private val target: Any?, private val viewType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (viewType) {
            0 -> {
                val activity = target as LoginActivity
                // A missing config value becomes an empty string, so dispatch always receives a
                // non-null URL.
                SchemeRouter.dispatch(activity, null, ConfigManager.getConfig("userProtocalPrivateUrl") ?: "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val activity = target as QuickLoginActivity
                SchemeRouter.dispatch(activity, null, ConfigManager.getConfig("userProtocalPrivateUrl") ?: "")
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                val activity = target as T6ProScanActivity
                activity.binding.hiddenView.setVisibility(View.VISIBLE)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Unlike the other branches, this one makes no click-tracking call here.
            3 -> UpdateVersionDiaolog.handleClick(target as UpdateVersionDiaolog, view)
            else -> {
                val activity = target as MainActivity
                ToastUtils.showShort("发送通知被拒绝")
                activity.onNotificationDenied()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
