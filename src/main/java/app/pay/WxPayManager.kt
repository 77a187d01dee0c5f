package app.pay

import android.content.Context
import android.content.pm.PackageManager
import app.callback.SchemeCallback
import com.evbelor.hospital.common.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * Messenger app pay: the server's sign fields (partnerId, prepayId, packageValue, nonceStr,
 * timeStamp, sign) go to the messenger app as a PayReq under the app id (manifest `wx_key`); its
 * answer comes back through WXPayEntryActivity to the callback.
 */
class WxPayManager {
    var context: Context? = null

    fun pay(payInfo: String, callback: SchemeCallback?) {
        val ctx = context ?: return
        val appId = ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("wx_key") ?: ""
        val json = JSONObject(payInfo)
        val req = PayReq().apply {
            this.appId = appId
            partnerId = json.optString("partnerId")
            prepayId = json.optString("prepayId")
            packageValue = json.optString("packageValue")
            nonceStr = json.optString("nonceStr")
            timeStamp = json.optString("timeStamp")
            sign = json.optString("sign")
        }
        WXPayEntryActivity.callback = callback
        val api = WXAPIFactory.createWXAPI(ctx, appId)
        api.registerApp(appId)
        api.sendReq(req)
    }

    companion object {
        @JvmStatic
        var instance: WxPayManager? = null
    }
}
