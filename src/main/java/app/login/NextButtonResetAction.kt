/*
 * On completion, puts the login next button back to its fixed label and enables it again, which
 * ends the countdown display.
 */
package app.login

import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import io.reactivex.functions.Action

// Complete: restore button
class NextButtonResetAction(val activity: LoginActivity) : Action {
    override fun run() {
        activity.binding.nextButton.apply {
            text = "下一步"
            isEnabled = true
        }
    }
}
