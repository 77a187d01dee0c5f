package app.scheme3

import app.core.PermissionHelper
import com.evbelor.basic.model.SchemeTask
import org.json.JSONObject

/**
 * The `/bluetooth/state` answer: the Bluetooth state already in [json] plus "authorized", whether
 * the Bluetooth permissions were granted.
 */
class AuthorizationCallback(private val task: SchemeTask, private val json: JSONObject) :
    PermissionHelper.PermissionResultListener {
    override fun onGranted() {
        json.put("authorized", true)
        task.resultCallback?.onResult(0, "", json)
    }

    override fun onDenied() {
        json.put("authorized", false)
        task.resultCallback?.onResult(0, "", json)
    }
}
