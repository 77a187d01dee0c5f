/*
 * Dialog button handler that confirms logging in as the chosen account. It wraps
 * bindInfo.operatorNo in a ConfirmLoginReq and runs an AppSwitchoverLoginJob with the activity's
 * view model on the main dispatcher.
 */
package app.login

import android.content.DialogInterface
import com.evbelor.hospital.module.home.data.net.request.ConfirmLoginReq
import com.evbelor.hospital.module.home.data.net.response.BindInfo
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfirmLoginClickListener(
    private val activity: SelectAcountActivity,
    private val bindInfo: BindInfo
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = activity.viewModel
        val confirmLoginReq = ConfirmLoginReq(bindInfo.operatorNo)
        val job = AppSwitchoverLoginJob(viewModel, confirmLoginReq, true, null)
        // GlobalScope is not tied to the activity, so the job keeps running after the dialog or
        // activity is gone. dialog and which are not read.
        GlobalScope.launch(Dispatchers.Main) { job.run() }
    }

}
