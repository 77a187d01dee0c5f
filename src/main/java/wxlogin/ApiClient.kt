/*
 * Reads the messenger app's key from the manifest metadata "wx_key", creates and registers the SDK
 * client with it once per instance, and sends auth requests through it. login stores the callback
 * on WXEntryActivity before sending, so the answer that arrives there later has somewhere to go.
 */
package wxlogin

import android.content.Context
import android.content.pm.PackageManager
import app.callback.SchemeCallback
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Messenger-app login: asks the messenger app for an auth code; its answer reaches
 * WXEntryActivity, which hands it to the callback set here.
 */
class ApiClient private constructor(context: Context) {

    private val api: IWXAPI

    init {
        val appContext = context.applicationContext
        // A missing metadata entry or an unknown package both give an empty key instead of failing
        // construction.
        val wxKey = try {
            appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("wx_key") ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        api = WXAPIFactory.createWXAPI(appContext, wxKey)
        api.registerApp(wxKey)
    }

    fun login(callback: SchemeCallback) {
        // Set before sendReq because the reply may arrive as soon as the request is out; each
        // login overwrites the previous callback.
        WXEntryActivity.callback = callback
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        api.sendReq(req)
    }

    companion object {
        private var instance: ApiClient? = null

        @JvmStatic
        fun getInstance(context: Context): ApiClient =
            instance ?: ApiClient(context).also { instance = it }
    }
}
