package sensors

import analytics.SdkSensorEventManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.evbelor.hospital.module.home.sensors.bean.BaseTrack
import app.json.JsonUtils
import org.json.JSONException
import org.json.JSONObject

object TrackReporter {

    @JvmStatic
    fun track2(appBaseTrack: BaseTrack, eventName: String) {
        // Only JSONException is caught. If the object cannot be turned into JSON, neither track
        // call runs.
        try {
            val str = JsonUtils.toJson(appBaseTrack)
            val jsonObject = JSONObject(str)
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject)

            // When SdkSensorEventManager.instance is null, the event is sent a second time without
            // properties.
            if (SdkSensorEventManager.instance == null) {
                SensorsDataAPI.sharedInstance().track(eventName)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
