/*
 * Sends a diagnosis's file keys to the API on the IO dispatcher and emits the response to the
 * flow's collector.
 */
package app.helper

import com.evbelor.basic.model.BasicResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<BasicResponse<Any>>.uploadConsultFiles(
    doctorId: String,
    dataId: List<String>
) {
    // Values are typed Any, so the key list stays a list. The doctorId argument is sent as
    // diagnosisId.
    val params = mutableMapOf<String, Any>(
        "diagnosisId" to doctorId,
        "ossKeys" to dataId
    )
    emit(
        withContext(Dispatchers.IO) {
            ApiRepository.api.uploadConsultFiles(params)
        }
    )
}
