/*
 * Updates the bind-phone screen's get-code button for one countdown tick, showing the seconds left
 * and keeping it disabled.
 */
package app.login

import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity

internal class BindPhoneCountdownAction(private val activity: BindPhoneActivity) : (Long) -> Unit {
    override fun invoke(it: Long) {
        // The value counts down as ticks rise: tick 0 shows 59 and tick 10 shows 49.
        activity.binding.tvGetCode.text = String.format(activity.getString(R.string.reacquire), 59 - it)
        activity.binding.tvGetCode.isEnabled = false
    }
}
