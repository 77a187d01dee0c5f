/*
 * Fetches a diagnosis room on the IO dispatcher and emits the response to the calling flow's
 * collector.
 */
package app.helper

import com.evbelor.basic.model.BasicResponse
import com.evbelor.video.model.UMPDiagnosisRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<BasicResponse<UMPDiagnosisRoom>>.joinRoom(
    uuid: String,
    roomId: String,
    token: String
) {
    val params = mutableMapOf(
        "uuid" to uuid,
        "userId" to roomId,
        "diagnosisId" to token
    )
    emit(
        withContext(Dispatchers.IO) {
            ApiRepository.api.joinRoom(params)
        }
    )
}
