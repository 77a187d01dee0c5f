/*
 * Submits the diagnosis for an order and the activity's doctor, then either starts room polling or
 * closes the activity as Failed. run moves the request flow's upstream work to IO and sends any
 * upstream throw to the error handler. Each emitted response goes to the collector on the caller's
 * context. Both failure paths show a toast and finish the activity, while success first stores the
 * diagnosis id as consultNo.
 */
package com.evbelor.video.ui

import app.helper.ApiRepository
import com.luck.picture.lib.utils.ToastUtils
import com.evbelor.basic.model.BasicResponse
import com.evbelor.video.model.Diagnosis2Ump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SubmitDiagnosisJob(private val orderId: String, private val activity: RTCActivity) {

    suspend fun run() {
        val doctorId = activity.doctorId

        // 构建请求流和错误处理流的组件，用于提交问诊单信息和处理可能出现的错误。
        ApiRepository.SubmitDiagnosisSuspend(this.orderId, doctorId)
                .flowOn(Dispatchers.IO)
                .catch { e -> SubmitDiagnosisErrorHandler(activity)(this, e) }
                .collect(DiagnosisResponseCollector(activity))
    }


    /**
     * 错误处理
     */
    class SubmitDiagnosisErrorHandler(private val activity: RTCActivity) {
        /**
         * Nothing is emitted to the collector here, so after a failure the flow just completes.
         */
        suspend operator fun invoke(command: FlowCollector<BasicResponse<Diagnosis2Ump>?>, e: Throwable) {
            // 在界面上弹出一个Toast提示，告知用户获取问诊单失败，请重试。
            ToastUtils.showToast(activity, "获取问诊单失败，请重试")
            activity.finishWithStatus(RTCActivity.BackStatus.Failed)
        }
    }

    /**
     * 问诊单响应
     */
    class DiagnosisResponseCollector(private val activity: RTCActivity) : FlowCollector<BasicResponse<Diagnosis2Ump>?> {
        override suspend fun emit(response: BasicResponse<Diagnosis2Ump>?) {
            val diagnosisId = response?.result?.diagnosisId
            // A null response, a null result, or a null or empty id all count as failure.
            if (diagnosisId.isNullOrEmpty()) {
                response?.errorMsg?.let {
                    ToastUtils.showToast(activity, it) // 如果错误消息不为空，则弹出Toast提示错误信息。
                } ?: ToastUtils.showToast(activity, "获取问诊单失败，请重试") // 如果错误消息为空，则弹出Toast提示获取问诊单失败。
                activity.finishWithStatus(RTCActivity.BackStatus.Failed)
            } else {
                activity.consultNo = diagnosisId
                // If the interval is missing, polling runs every 2000 ms.
                val intervalTime = response?.result?.intervalTime ?: 2000L
                activity.pollRoomStatus(intervalTime)
            }
        }
    }
}
