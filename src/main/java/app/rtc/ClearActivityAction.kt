/*
 * Callable that drops the activity's countdown timer reference by setting it to null.
 */
package app.rtc

import com.evbelor.video.ui.RTCActivity

class ClearActivityAction(private val activity: RTCActivity) : () -> Unit {
    override fun invoke() {
      activity.countDownTimer = null
    }
}
