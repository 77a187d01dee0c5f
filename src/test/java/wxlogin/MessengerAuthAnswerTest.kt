/*
 * Starts a login whose callback keeps the auth code, sends a successful SendAuth answer through
 * MMessageActV2 to the app's entry activity, then runs that activity from the recorded intent.
 */
package wxlogin

import android.app.Application
import android.os.Bundle
import app.callback.SchemeCallback
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Messenger login's SDK half: ApiClient asks the messenger app for an auth code; the app's answer,
 * sent through the OpenSDK's own channel to <package>.wxapi.WXEntryActivity, reaches the callback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessengerAuthAnswerTest {

    @Test
    fun authAnswerReachesTheLoginCallback() {
        val app = RuntimeEnvironment.getApplication()
        // Stays null unless onSuccess runs, so the assertion below fails if the answer never
        // reaches the callback.
        var authCode: String? = null
        ApiClient.getInstance(app).login(object : SchemeCallback {
            override fun onSuccess(msg: String, code: String?) {
                authCode = code
            }

            override fun onError(msg: String) {}
        })

        // errCode 0 is the success code, so the entry activity should take the onSuccess path with
        // this code.
        val resp = SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; state = "login" }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = app.packageName + ".wxapi.WXEntryActivity"
            bundle = Bundle().also { resp.toBundle(it) }
        })
        // Robolectric records the started activity instead of launching it, so the test takes the
        // intent and starts it by hand below.
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(app.packageName + ".wxapi.WXEntryActivity", answer.component?.className)
        // the messenger app marks its answers with its token
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token")

        // setup() runs create, start and resume; the test idles no looper afterwards, so the code
        // must reach the callback during these steps.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        assertEquals("wx-code-1", authCode)
        assertTrue(entry.isFinishing)
    }
}
