package login

import android.content.Intent
import android.os.Bundle
import com.evbelor.hospital.common.wxapi.WXEntryActivity
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/**
 * Messenger login: the agreement ticked, the messenger app's auth answer reaches WXEntryActivity
 * (sent through the OpenSDK's own channel, as the messenger app sends it), the server knows no
 * account for this user, so the phone is to be bound.
 */
@RunWith(RobolectricTestRunner::class)
class MessengerLoginTest {

    @Test
    fun authCodeFromTheMessengerAppLeadsToBindPhone() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            server.weChatAuthorise("wx-code-1", "openid-1")
            val quick = Robolectric.buildActivity(QuickLoginActivity::class.java).setup().get()
            quick.binding.includeLoginAgreement.checkBox.isChecked = true
            quick.binding.tvWxLogin.performClick()
            assertNotNull(WXEntryActivity.callback)

            val resp = SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; state = "login" }
            val args = MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = app.packageName + ".wxapi.WXEntryActivity"
                bundle = Bundle().also { resp.toBundle(it) }
            }
            MMessageActV2.send(app, args)
            val answer: Intent = shadowOf(app).nextStartedActivity
            // the messenger app marks its answers with its token
            answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()

            var bind: Intent? = null
            AppStart.waitFor("bind phone") {
                bind = shadowOf(app).nextStartedActivity
                bind != null
            }
            assertEquals(BindPhoneActivity::class.java.name, bind!!.component?.className)
            assertNotNull(bind!!.getStringExtra("wxEncSession"))
        } finally {
            server.stop()
        }
    }
}
