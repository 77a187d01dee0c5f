package app.helper

import com.evbelor.basic.model.BasicResponse
import com.evbelor.video.model.Diagnosis2Ump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Sends the request on the IO dispatcher and emits the response.
 * The doctor id is only sent when it is present.
 */
suspend fun FlowCollector<BasicResponse<Diagnosis2Ump>?>.submitDiagnosis(
    token: String,
    pickId: String?
) {
    // Null pickId leaves the doctorId key out entirely; no empty value is sent.
    val params = mutableMapOf<String, String>(
        "consultOrderId" to token
    ).apply { pickId?.let { post -> put("doctorId", post) } }

    // Only the request runs on IO; emit stays in the collector's context, as flows require.
    emit(
        withContext(Dispatchers.IO) {
            ApiRepository.api.submitDiagnosis(params)
        }
    )
}
