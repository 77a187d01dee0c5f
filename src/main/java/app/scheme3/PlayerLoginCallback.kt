package app.scheme3

import android.content.Context
import app.router.SchemeCallback
import com.evbelor.hospital.module.home.aliyunplayer.AliyunListPlayerActivity
import org.json.JSONObject

/**
 * The login asked for by page-router's `videoList`: once the user has logged in
 * ({"loginSuccess": true}), the video list player opens with the route's params.
 */
class PlayerLoginCallback(private val context: Context?, private val params: String) : SchemeCallback {
    override fun onResult(code: Int, msg: String, data: JSONObject?) {
        if (data?.optBoolean("loginSuccess") == true) {
            AliyunListPlayerActivity.start(context!!, params)
        }
    }
}
