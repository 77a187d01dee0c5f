package ea

import android.view.View
import app.config.ConfigManager
import app.router.SchemeRouter
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Click listener shared by several views; [type] selects the action run on [target]. Type 2:
 * BindPhoneActivity's user agreement link.
 */
class AgreementClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            2 -> SchemeRouter.dispatch(
                target as BindPhoneActivity, null, ConfigManager.getConfig("userProtocalUrl") ?: ""
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
