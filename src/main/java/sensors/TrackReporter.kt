package sensors

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evbelor.hospital.module.home.sensors.bean.BaseTrack
import app.json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

object TrackReporter {

    @JvmStatic
    fun track2(appBaseTrack: BaseTrack, eventName: String) {
        // Only JSONException is caught. If the object cannot be turned into JSON, the track
        // call does not run.
        try {
            val str = JsonUtils.toJson(appBaseTrack)
            val jsonObject = JSONObject(str)
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
