package app.pay

import android.app.Application
import android.os.Bundle
import app.callback.SchemeCallback
import com.evbelor.hospital.common.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Messenger app pay: WxPayManager hands the sign fields to the messenger app (none is installed
 * here, so nothing answers by itself); the answer the messenger app sends through the OpenSDK's
 * channel to <package>.wxapi.WXPayEntryActivity reaches the pay callback.
 */
@RunWith(RobolectricTestRunner::class)
class MessengerPayAnswerTest {

    @Test
    fun payAnswersReachThePayCallback() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<String>()
        val callback = object : SchemeCallback {
            override fun onSuccess(msg: String, code: String?) { results.add("ok:$msg:$code") }
            override fun onError(msg: String) { results.add("error:$msg") }
        }
        WxPayManager.instance = WxPayManager().also { it.context = app }
        WxPayManager.instance!!.pay(
            "{\"partnerId\":\"1900000109\",\"prepayId\":\"wx-prepay-1\",\"packageValue\":\"Sign=WXPay\"," +
                "\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"s1\"}",
            callback
        )
        // unpaid: the user leaves the messenger pay page
        var entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, messengerPayAnswer(app, BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get()
        assertEquals(listOf("error:支付失败"), results)
        assertTrue(entry.isFinishing)

        // a general error (-1) is reported as a failure and closes the screen
        entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, messengerPayAnswer(app, BaseResp.ErrCode.ERR_COMM)).setup().get()
        assertEquals(listOf("error:支付失败", "error:支付失败"), results)
        assertTrue(entry.isFinishing)

        entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, messengerPayAnswer(app, BaseResp.ErrCode.ERR_OK)).setup().get()
        assertEquals("ok:支付成功:0", results.last())
        assertTrue(entry.isFinishing)
    }
}

/** The messenger app's pay answer as it sends it through the OpenSDK's channel to <package>.wxapi.WXPayEntryActivity. */
internal fun messengerPayAnswer(app: Application, errCode: Int): android.content.Intent =
    PayResp().apply { this.errCode = errCode; prepayId = "wx-prepay-1" }.let { resp ->
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXPayEntryActivity"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        shadowOf(app).nextStartedActivity.also {
            // the messenger app marks its answers with its token
            it.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        }
    }
