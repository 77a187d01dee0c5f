/*
 * Click handler for the test screen. Action 0 starts a recording through the audio record manager
 * singleton, passing 10 and an update callback bound to the activity. Any other value picks a
 * doctor id by the state of the user switch.
 */
package melrabex

import android.os.Bundle
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evbelor.medical.debug.TestActivity
import app.audio.AudioRecordManager
import org.json.JSONObject

class DoctorClickListener(
    val activity: TestActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AudioRecordManager.getInstance(activity).startRecording(10, TestActivity.UpdateCallback(activity))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else ->{
                val bundle = Bundle()
                // A checked switch gives the fallback config's user id and an unchecked one the
                // primary config's. The same choice is made again for the JSON object.
                bundle.putLong("doctorId", if (activity.binding.userSwitch.isChecked) TestActivity.fallbackConfig.userId else TestActivity.primaryConfig.userId)
                val json_info = JSONObject()
                json_info.put("doctorId", if (activity.binding.userSwitch.isChecked) TestActivity.fallbackConfig.userId else TestActivity.primaryConfig.userId)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
