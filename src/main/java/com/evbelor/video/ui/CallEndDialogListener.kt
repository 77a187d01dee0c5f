/*
 * Handles the two buttons of the end-of-call dialog for an RTCActivity, and both end by dismissing
 * the dialog. onContinue records a hang-up analytics event, cancels the consult and closes the
 * activity as Failed. onCancel refuses to book while a call is connecting or connected and leaves
 * the activity open in that case. Otherwise it opens the visit page for the diagnosis, cancels the
 * consult and closes the activity.
 */
package com.evbelor.video.ui

import app.helper.ApiRepository
import com.luck.picture.lib.utils.ToastUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evbelor.video.model.UMPLogEvent
import config.h5_Url
import app.json.toJson
import org.json.JSONException
import org.json.JSONObject
import app.router.SchemeRouter
import unnamed.CallDialog

class CallEndDialogListener(private val dialog: CallDialog, private val activity: RTCActivity) : CallDialog.DialogListener {
    override fun onContinue() {
        dialog.dismiss()

        val logEvent = UMPLogEvent("用户退出房间", activity.consultNo, "用户挂断")

        // A JSONException from parsing the event's JSON is only printed, so the consult is still
        // cancelled and the activity still finishes.
        try {
            JSONObject(logEvent.toJson()).let {
                SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick", it)
            } ?: SensorsDataAPI.sharedInstance().track("VideoConsultDetailClick")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A null consultNo is sent as an empty string.
        ApiRepository.cancelConsult(activity.consultNo ?: "")
        activity.finishWithStatus(RTCActivity.BackStatus.Failed)
    }

    override fun onCancel() {
        dialog.dismiss()
        when (activity.callState) {
            RTCActivity.CallState.Connected,
            RTCActivity.CallState.Connecting -> ToastUtils.showToast(activity, "通话中不支持预约")
            else -> {
                if (activity.diagnosisId != null) {
                    // The diagnosis id goes into the orderId query parameter, and closePage is set
                    // to 1.
                    SchemeRouter.dispatch(activity, null, h5_Url + "melor/#/callVisits?orderId=" + activity.diagnosisId + "&closePage=1")
                    ApiRepository.cancelConsult(activity.consultNo ?: "")
                    activity.finishWithStatus(RTCActivity.BackStatus.Failed)
                } else { // 处理问诊单错误情况
                    ToastUtils.showToast(activity, "问诊单错误，请重试")
                    activity.finishWithStatus(RTCActivity.BackStatus.Failed)
                }
            }

        }
    }
}
