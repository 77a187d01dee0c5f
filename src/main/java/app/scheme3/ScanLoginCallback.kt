package app.scheme3

import android.content.Context
import app.router.SchemeCallback
import com.evbelor.basic.model.SchemeTask
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import org.json.JSONObject

/**
 * The login asked for by page-router's `t6proSearch`: once the user has logged in
 * ({"loginSuccess": true}), the wrist-band search screen opens with the route's connectedAction.
 */
class ScanLoginCallback(private val context: Context?, private val task: SchemeTask) : SchemeCallback {
    override fun onResult(code: Int, msg: String, data: JSONObject?) {
        if (data?.optBoolean("loginSuccess") == true) {
            T6ProScanActivity.Starter.start(context!!, task.uri.getQueryParameter("connectedAction") ?: "")
        }
    }
}
