package app.scheme3

import app.router.SchemeCallback
import com.yc.pedometer.sdk.OxygenListener
import org.json.JSONObject

/** The measured blood oxygen goes to the measuring page: success 1 with "bloodOxygen" (%). */
class SleepRecordCallback(private val json: JSONObject, private val callback: SchemeCallback?) :
    OxygenListener {
    override fun onOxygenResult(value: Int) {
        json.put("bloodOxygen", value)
        T6proSyncHelper.reportResult(callback, json, 1, 1, 0)
    }
}
