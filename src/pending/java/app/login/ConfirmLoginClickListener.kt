package app.login

import android.content.DialogInterface
import app.dispatch.AppScope
import app.launch.CoroutineLauncher
import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import coroutine.AppCoroutineScope

class ConfirmLoginClickListener(
    private val activity: SelectAcountActivity,
    private val bindInfo: BindInfo
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only bindInfo's operator number is sent, and the button index is ignored, so any dialog
        // button confirms this same account.
        val viewModel = activity.getViewModel()
        val confirmLoginReq = ConfirmLoginReq(bindInfo.operatorNo)
        CoroutineLauncher.launch(
            AppCoroutineScope.instance,
            AppScope.instance,
            AppSwitchoverLoginJob(
                viewModel,
                confirmLoginReq,
                true,
                null
            ),
            2
        )
    }

}
