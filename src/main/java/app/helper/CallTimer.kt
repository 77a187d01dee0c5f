/*
 * Shows a call's elapsed time using a long CountDownTimer that ticks each second. Each tick
 * derives hours, minutes and seconds from the time passed and writes them to the optional TextView
 * on the main dispatcher. onFinish runs the supplied callback.
 */
package app.helper

import android.os.CountDownTimer
import android.widget.TextView
import com.evbelor.video.ui.RTCActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CallTimer(
    private val textView: TextView?, private val onFinished: () -> Unit
) : CountDownTimer(246060000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            // Elapsed time since the timer started
            val time = 246060000L - millisUntilFinished
            // Example: 3,725,000 ms elapsed gives 1 hour, 2 minutes and 5 seconds; the hour part
            // is shown only when it is nonzero.
            val hours = time / (60 * 60 * 1000)
            val minutes = (time % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (time % (60 * 1000)) / 1000

            val text = if (hours > 0) {
                "$hours:${RTCActivity.TIME_FORMAT.format(minutes)}:${RTCActivity.TIME_FORMAT.format(seconds)}"
            } else {
                "${RTCActivity.TIME_FORMAT.format(minutes)}:${RTCActivity.TIME_FORMAT.format(seconds)}"
            }
            GlobalScope.launch(Dispatchers.Main) {
                textView?.text = text
            }
        }
    }

    override fun onFinish() {
        onFinished()
    }
}
