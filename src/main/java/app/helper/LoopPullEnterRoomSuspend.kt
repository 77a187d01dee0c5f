/*
 * Emits the diagnosis that ApiRepository.onceTime returns for the given delay into the calling
 * flow.
 */
package app.helper

import com.evbelor.basic.model.BasicResponse
import com.evbelor.video.model.UMPDiagnosis
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BasicResponse<UMPDiagnosis>>.loopPullEnterRoom(loopDelay: Long) =
    emit(
        ApiRepository.onceTime(loopDelay)
    )
