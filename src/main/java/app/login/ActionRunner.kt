package app.login

import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import io.reactivex.functions.Action

/**
 * Completion action; [type] selects what ends: 0 the code countdown of BindPhoneActivity (its
 * button is reset), any other the pay loading state of a PayViewModel.
 */
class ActionRunner(private val t: Any, private val type: Int) : Action {
    override fun run() {
        when (type) {
            0 -> (t as BindPhoneActivity).binding.tvGetCode.apply {
                text = "获取验证码"
                isEnabled = true
            }
            else -> HideLoadingAction2(t as PayViewModel).run()
        }
    }
}
