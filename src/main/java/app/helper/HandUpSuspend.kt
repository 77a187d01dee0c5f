/*
 * Sends a hang-up request for a diagnosis and suspends until it finishes; errors are printed
 * rather than thrown, and the response is discarded.
 */
package app.helper

import app.device.DeviceParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun handUp(id: String, endTime: String, reason: Int) =
    flow {
        val param = DeviceParams.buildBaseParams()
            .param("diagnosisId", id)
            .param("msg", endTime)
            .param("status", reason)
        emit(
            ApiRepository.api.handUp(param)
        )
    }.catch { e -> e.printStackTrace() }
        .collect { }
