/*
 * Handles one blood-pressure reading. The values are written into the shared JSON and reported to
 * the page's callback, then a one-record upload starts on the main thread, with the request itself
 * running on the IO dispatcher.
 */
package app.scheme3

import app.bluetooth.BloodPressureListener
import app.router.SchemeCallback
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.hospital.module.home.data.net.request.T6ProPressureRecordReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The measured blood pressure goes to the measuring page (success 1 with "bloodSystolic" and
 * "bloodDiastolic") and is uploaded as a pressure record.
 */
class BloodPressureUploader(private val json: JSONObject, private val callback: SchemeCallback?) :
    BloodPressureListener {
    override fun onBloodPressure(systolic: Int, diastolic: Int) {
        // The json passed in is changed in place, so the caller's object carries the readings too.
        json.put("bloodSystolic", systolic)
        json.put("bloodDiastolic", diastolic)
        T6proSyncHelper.reportResult(callback, json, 1, 1, 0)
        // The record is stamped with the phone's current time at the moment the reading arrives.
        val record = T6ProPressureRecordReq(TimeUtils.getNowString(), systolic.toString(), diastolic.toString())
        // Launched in GlobalScope, so the upload is not tied to the page and continues after it
        // closes.
        GlobalScope.launch(Dispatchers.Main) {
            flow { emit(uploadPressureData(listOf(record))) }
                .flowOn(Dispatchers.IO)
                .catch { UploadPressureDataErrorHandler(this, it) }
                .collect(PressureSyncCollector)
        }
    }
}
