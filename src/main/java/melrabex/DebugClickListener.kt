/*
 * Click handler for the test screen. Action 0 starts a payment run on a new thread, using the
 * shared payment manager. Any other value opens the debug settings screen. Each branch then
 * reports the click to analytics.
 */
package melrabex

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.DebugActivity
import com.evbelor.medical.debug.TestActivity
import pay.PayManager
import pay.PayRunnable

class DebugClickListener(
    val activity: TestActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0->{
                if (PayManager.instance  == null) {
                    PayManager.instance = PayManager()
                }
                val manager = PayManager.instance!!
                // The callback is set on the static field before the thread starts, so it is
                // already in place when the runnable begins.
                PayManager.listener = TestActivity.PaymentCallback(activity)
                val runnable: PayRunnable = PayRunnable(manager, "")
                Thread(runnable).start()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else ->{
                activity.startActivity(Intent(activity, DebugActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
