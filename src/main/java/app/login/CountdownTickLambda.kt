/*
 * On each countdown tick, shows the seconds left on the login next button and keeps it disabled.
 */
package app.login

import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.LoginActivity

// On cycle: update number
class CountdownTickLambda(val activity: LoginActivity) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        activity.binding.nextButton.apply {
            // Tick 0 shows 59 and tick 10 shows 49.
            text = String.format(activity.getString(R.string.next_s), 59 - it)
            isEnabled = false
        }
    }
}
