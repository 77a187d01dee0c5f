package app.helper

import com.evbelor.basic.model.BasicResponse
import com.evbelor.video.model.UMPDiagnosis
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The flows the call screen collects: waiting for the doctor and sending the uploaded picture keys.
 */
object RtcRepository {
    fun loopPullEnterRoom(loopDelay: Long): Flow<BasicResponse<UMPDiagnosis>>? = flow { loopPullEnterRoom(loopDelay) }

    fun uploadConsultFiles(consultId: String, paths: List<String?>): Flow<BasicResponse<Any>> =
        flow { uploadConsultFiles(consultId, paths.filterNotNull()) }
}
