/*
 * Asks the server whether a newer app version exists and, when it answers with data, shows an
 * update dialog over the top activity. checkUpdate runs the request on an IO thread inside a flow
 * and collects the response on the main thread, where showUpdateDialog is called.
 */
package com.evbelor.hospital.module.home.updateNewUser

import app.api.auth.AuthApiHolder
import com.blankj.utilcode.util.ActivityUtils
import com.evbelor.hospital.common.utils.CommonUtils
import com.evbelor.hospital.module.home.data.net.BaseResponse
import app.device.DeviceParams
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

object UpdateVersionAction {
    fun checkUpdate() {
        GlobalScope.launch(Dispatchers.Main) {


            flow<BaseResponse<UpdateVersionData?>> {

                val date = Date()
                // Fourteen digits running from year down to second, with no separators, sent as
                // requestDate.
                val df = SimpleDateFormat("yyyyMMddHHmmss")// 设置日期格式
                val params = DeviceParams.buildBaseParams()
                    .param("appVersion", CommonUtils.getVersion())
                    .param("requestDate", df.format(date))
                // Any exception from this request is only printed by the catch below, so a failed
                // check shows nothing and does not crash.
                val result = AuthApiHolder.authApi.checkMobileVersion(params)

                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect { response ->
                    if (response.success) {
                        // A response that is not a success, or one with a null result, ends here
                        // without a dialog.
                        val versionUpdateData = response.result
                        versionUpdateData?.let { showUpdateDialog(versionUpdateData) }
                    }
                }
        }


    }

    fun showUpdateDialog(versionData: UpdateVersionData) {
        // An isOptional value of "2" means no dialog is shown at all; any other value goes on.
        if (versionData.isOptional == "2") return
        // With no activity on top, or one that is finishing or destroyed, nothing is shown.
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = UpdateVersionDiaolog(activity, versionData)
            // The activity state is read again right before show, so the dialog is not shown on an
            // activity that began finishing after it was built.
            if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
        }

    }
}
