/*
 * Checks whether the room can be entered. A UMPDiagnosis result whose isPrefect() holds joins the
 * room; errors, non-diagnosis results and other diagnoses fall back to pollRoomStatus.
 */
package app.rtc

import app.helper.RtcRepository
import com.evbelor.video.model.UMPDiagnosis
import com.evbelor.video.ui.RTCActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun RTCActivity.waitEnterRoomCoroutine(
    roomId: Long,
    activity: RTCActivity
) {
    // If the repository returns a null flow, the call ends without joining or polling.
    RtcRepository.loopPullEnterRoom(roomId)
        ?.catch {
            it.printStackTrace()
            activity.pollRoomStatus(roomId)
        }
        ?.collect { ret2 ->
            val diagnosis = ret2?.result
            if(diagnosis is UMPDiagnosis){
                if (diagnosis.isPrefect()) {
                    activity.joinRoom(diagnosis,true)
                } else {
                    activity.pollRoomStatus(roomId)
                }
            }else {
                activity.pollRoomStatus(roomId)
            }
        }
}
