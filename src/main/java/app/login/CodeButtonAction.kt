package app.login

import com.evbelor.hospital.module.home.ui.activity.PhoneCodeActivity
import io.reactivex.functions.Action

/**
 * Completion action; [type] selects whether the code button is reset or the loading state is cleared.
 */
class CodeButtonAction(private val t: Any, private val type: Int) : Action {

    override fun run() {
        when (type) {
            // Type 0 resets the code button's label and re-enables it. Any other type clears
            // loading on a DeviceBindViewModel.
            0 -> (t as PhoneCodeActivity).let {
                it.binding.codeButton.text = "获取验证码"
                it.binding.codeButton.isEnabled = true
            }
            else -> (t as DeviceBindViewModel).let { it.loading.postValue(false) }
        }
    }

}
