/*
 * Handles the result of an activity launched from the home screen.
 */
package app.login

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.hospital.module.home.ui.activity.HomeActivity

class HomeActivityResultCallback(private val activity: HomeActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        // Code 0 is Activity.RESULT_CANCELED and triggers a Bluetooth-required toast; -1 is
        // RESULT_OK and lets the home activity connect to the device; any other code is ignored.
        if (result.getResultCode() == 0) {
            ToastUtils.showShort("为了更准确获取运动数据连接设备需要开启蓝牙")
        } else if (result.getResultCode() == -1) {
            activity.connectDevice()
        }
    }
}
