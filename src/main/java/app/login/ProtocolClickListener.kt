/*
 * Counterpart to ActionClickListener. The type picks a branch, and t is cast to that branch's
 * class, so a mismatched pair throws ClassCastException on click. The branches open the
 * child-protection or user-protocol page from config through SchemeRouter, select Alipay, open the
 * system location settings, dismiss a poster dialog, or mark and open push settings on the main
 * screen. The click is then reported to Sensors analytics.
 */
package app.login

import android.content.Intent
import android.provider.Settings
import android.view.View
import app.adapter.PrivacyWelfareAdapter
import app.config.ConfigManager
import app.router.SchemeRouter
import app.ui.dialog.PosterDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.im.business.internal.notification.NotificationTools
import com.evbelor.medical.MainActivity

/**
 * Click listener shared by several screens; [type] selects the action run on [t].
 */
class ProtocolClickListener(
    private val t: Any, private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type outside 0 to 5 reaches the else branch, which requires t to be a MainActivity.
        when (type) {
            0 -> (t as LoginActivity).let {
                // LoginActivity and QuickLoginActivity open the same protectChildrenRuleUrl, and a
                // missing value is passed on as an empty string.
                SchemeRouter.dispatch(it, null, ConfigManager.getConfig("protectChildrenRuleUrl") ?: "")
            }

            1 -> (t as PaymentActivity).let {
                it.binding.ivWechatPaySelect.apply {
                    isSelected = false
                }
                it.binding.ivAlipaySelect.apply {
                    isSelected = true
                }
            }

            2 -> (t as QuickLoginActivity).let {
                SchemeRouter.dispatch(it, null, ConfigManager.getConfig("protectChildrenRuleUrl") ?: "")
            }

            3 -> (t as T6ProScanActivity).let {
                // Nothing happens if locationSettingLauncher is null.
                it.locationSettingLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }

            4 -> (t as PrivacyWelfareAdapter).let {
                // Uses userProtocalUrl, whereas ActionClickListener type 4 on the same adapter
                // opens userProtocalPrivateUrl.
                SchemeRouter.dispatch(it.c(), null, ConfigManager.getConfig("userProtocalUrl") ?: "")
            }

            5 -> (t as PosterDialog).let {
                it.dismiss()
            }

            else -> (t as MainActivity).let {
                // The flag is set on the activity before the push settings screen is opened.
                it.pushSettingOpened = true
                NotificationTools.openPush(it)
            }
        }
        // This is skipped if a cast above throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
