package app.scheme3

import android.content.Context
import app.router.SchemeCallback
import org.json.JSONObject

/**
 * The login asked for by page-router's `ShortVideoList`: once the user has logged in
 * ({"loginSuccess": true}), the short-video list opens with the route's params.
 */
class LoginResultHandler(private val context: Context?, private val params: String) : SchemeCallback {
    override fun onResult(code: Int, msg: String, data: JSONObject?) {
        if (data?.optBoolean("loginSuccess") == true) {
            VideoListLauncher.launchVideoList(context, params)
        }
    }
}
