/*
 * Relays a recording outcome to the task: an error reports code 1 with the message or empty text,
 * and success reports code 0 with mediaRecorderInfo in JSON.
 */
package app.scheme3

import app.audio.RecordCallback
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

class PressureRecorderCallbackAlt(private val task: SchemeTask) : RecordCallback{
    override fun onError(msg: String?) {
        task.resultCallback?.onResult(1, msg.orEmpty(), null)
    }

    override fun onSuccess(mediaRecorderInfo: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("mediaRecorderInfo", mediaRecorderInfo)
        task.resultCallback?.onResult(0, "", jsonObject)
    }
}
