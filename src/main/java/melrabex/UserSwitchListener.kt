/*
 * Keeps the user switch's label in step with the checked state: user:B when checked and user:A
 * when not. It then reports the change through the click tracker.
 */
package melrabex

import android.widget.CompoundButton
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity

class UserSwitchListener(
    val activity: TestActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding.userSwitch.setText("user:B")
        } else {
            activity.binding.userSwitch.setText("user:A")
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(button)
    }
}
