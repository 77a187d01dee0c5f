/*
 * Builds a launch request from a JSON string and sends it through the messenger SDK. Before
 * sending, the callback is written to a static field of WXEntryActivity, where the answer arrives.
 * A later open overwrites that field, so only the newest callback is kept. Each call creates and
 * registers a new API object.
 */
package app.miniprogram

import android.content.Context
import android.content.pm.PackageManager
import app.callback.SchemeCallback
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Opens a messenger mini-program from a JSON `{userName, path, miniProgramType, extMsg}` under the
 * app id (manifest `wx_key`); the mini-program's answer (extMsg) comes back through WXEntryActivity
 * to the callback.
 */
class MiniProgramManager private constructor(private val context: Context) {

    fun open(json: String, callback: SchemeCallback?) {
        // Missing meta-data or a missing key gives an empty app id, which is still used to create
        // and register the API.
        val appId = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("wx_key") ?: ""
        // JSONObject throws on malformed json; optString gives an empty string for an absent key.
        val params = JSONObject(json)
        val req = WXLaunchMiniProgram.Req().apply {
            userName = params.optString("userName")
            path = params.optString("path")
            // A type that is absent or not a number, for example "" or "dev", falls back to the
            // release type.
            miniprogramType = params.optString("miniProgramType").toIntOrNull() ?: WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            extData = params.optString("extMsg")
        }
        WXEntryActivity.callback = callback
        val api = WXAPIFactory.createWXAPI(context, appId)
        api.registerApp(appId)
        api.sendReq(req)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): MiniProgramManager = MiniProgramManager(context.applicationContext ?: context)
    }
}
