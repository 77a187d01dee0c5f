/*
 * Forwards a location ResultCallback to a SchemeTask's resultCallback. Failure reports code 1 with
 * a fixed message, and success reports code 0 with the location string parsed into a JSONObject.
 */
package app.scheme2

import app.callback.ResultCallback
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

class LocationResultCallback(private val task: SchemeTask) : ResultCallback {

    override fun onFailure() {
        task.resultCallback?.onResult(1, "获取定位失败", null)
    }

    override fun onSuccess(locationJson: String) {
        task.resultCallback?.onResult(0, "", JSONObject(locationJson))
    }
}
