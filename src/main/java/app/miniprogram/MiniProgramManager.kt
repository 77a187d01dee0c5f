package app.miniprogram

import android.content.Context
import android.content.pm.PackageManager
import app.callback.SchemeCallback
import app.config.ConfigManager
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Opens a mini program in the messenger app through its OpenSDK. The request is JSON
 * {userName, path, miniProgramType, extMsg}; a missing userName or miniProgramType comes from the
 * remote config ("miniProgramUserName", "miniProgramType"). The messenger app's answer (the mini
 * program's extMsg) reaches WXEntryActivity, which hands it to the callback given here.
 */
class MiniProgramManager private constructor(context: Context) {

    private val api: IWXAPI

    init {
        val appContext = context.applicationContext
        val wxKey = try {
            appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("wx_key") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        api = WXAPIFactory.createWXAPI(appContext, wxKey)
        api.registerApp(wxKey)
    }

    fun open(json: String, callback: SchemeCallback?) {
        val params = JSONObject(json)
        val req = WXLaunchMiniProgram.Req()
        req.userName = params.optString("userName").ifEmpty { ConfigManager.getConfig("miniProgramUserName") ?: "" }
        req.path = params.optString("path")
        req.miniprogramType = params.optString("miniProgramType")
            .ifEmpty { ConfigManager.getConfig("miniProgramType") ?: "" }.toIntOrNull() ?: 0
        req.extData = params.optString("extMsg")
        WXEntryActivity.callback = callback
        api.sendReq(req)
    }

    fun launch(json: String, callback: SchemeCallback?) = open(json, callback)

    companion object {
        private var instance: MiniProgramManager? = null

        @JvmStatic
        fun getInstance(context: Context): MiniProgramManager =
            instance ?: MiniProgramManager(context).also { instance = it }
    }
}
