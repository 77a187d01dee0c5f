/*
 * Dispatches a click to one of several screen-specific actions. The type fixed at construction
 * picks the branch, and t is cast to the class that branch expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. The branches clear the phone field, select
 * WeChat Pay, log a tracking event and open the login screen, ask for Bluetooth to be turned on,
 * open the configured privacy URL, open a mini program, or reload the H5 page. After the branch
 * finishes, the click is reported to Sensors analytics.
 */
package app.login

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import app.adapter.PrivacyWelfareAdapter
import app.config.ConfigManager
import app.router.SchemeRouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.evbelor.hospital.module.home.sensors.bean.LoginMobileTrack
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.medical.debug.TestActivity
import com.evbelor.webview.view.H5View
import app.miniprogram.MiniProgramManager
import sensors.TrackReporter

/**
 * Click listener shared by several screens; [type] selects the action run on [t].
 */
class ActionClickListener(private val t: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any type outside 0 to 5 falls to the else branch, which requires t to be an H5View.
        when (type) {
            0 -> (t as LoginActivity).let {
                it.binding.run {
                    phoneInput.text.clear()
                }
            }

            1 -> (t as PaymentActivity).let {
                // Selects WeChat and deselects Alipay. ProtocolClickListener type 1 does the
                // reverse, so the two listeners together act as a payment-method toggle.
                it.binding.ivWechatPaySelect.apply {
                    isSelected = true
                }
                it.binding.ivAlipaySelect.apply {
                    isSelected = false
                }
            }

            2 -> (t as QuickLoginActivity).let {
                // The tracking event is sent before the new activity starts, so it is recorded
                // even if the start fails.
                TrackReporter.track2(LoginMobileTrack(), "LoginMobile")
                it.startActivity(Intent(it, LoginActivity::class.java))
            }

            3 -> (t as T6ProScanActivity).let {
                // The launcher is nullable, so if it has not been set the request is skipped
                // without any message.
                it.bluetoothEnableLauncher?.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }

            4 -> (t as PrivacyWelfareAdapter).let {
                // A missing config value becomes an empty string, and that empty string is still
                // handed to the router.
                SchemeRouter.dispatch(it.c(), null, ConfigManager.getConfig("userProtocalPrivateUrl") ?: "")
            }

            5 -> (t as TestActivity).let {
                MiniProgramManager.getInstance(it)
                    .open("{\"userName\":\"YOUR_MINI_PROGRAM_ID\",\"path\":\"\"}", TestActivity.EmptyScanCallback())
            }

            else -> (t as H5View).let {
                it.errorStatus = false
                it.mWebView.run {
                    // !! throws NullPointerException if the page URL is null.
                    val url = it.pageUrl!!
                    // The URL goes to the JS hook helper first, and then the WebView loads the
                    // same URL.
                    JSHookAop.loadUrl(this, url)
                    loadUrl(url)
                }
            }
        }
        // This runs after every branch, but it is skipped when a cast or the !! above throws.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
