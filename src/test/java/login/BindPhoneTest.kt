/*
 * Drives BindPhoneActivity from an encrypted messenger session through an SMS code, first wrong
 * and then right, against the local server. The test checks that the session belongs to the
 * phone's account, that home opens and that the server binds the messenger id to that account.
 */
package login

import android.content.Intent
import android.widget.TextView
import app.auth.TokenHolder
import com.evbelor.hospital.module.home.ui.activity.BindPhoneActivity
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppStart

/**
 * Bind phone after a messenger login: the SMS code, a wrong code shown with the server's own error
 * (the async answer's final error ends the polling), the binding, the session, home.
 */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    @Test
    fun bindingThePhoneLogsInAndGoesHome() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            // This is the encrypted session the messenger login would pass to the bind screen.
            val wxEncSession = server.weChatSessionFor("openid-2")
            val intent = Intent(app, BindPhoneActivity::class.java).putExtra("wxEncSession", wxEncSession)
            val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, intent).setup().get()

            bind.binding.etPhoneNumber.setText("13900000001")
            bind.binding.tvVerifyCode.performClick()
            AppStart.waitFor("the SMS code") { server.smsCodeFor("13900000001") != null }
            // Binding waits for the code request's answer, whose sequence number the bind request
            // needs.
            AppStart.waitFor("the code's sequence no") { bind.verificationCodeResp != null }
            val sent = server.smsCodeFor("13900000001")
            // The chosen code always differs from the sent one: 111111 if the server sent 000000,
            // otherwise 000000.
            bind.binding.etVerifyCode.setText(if (sent == "000000") "111111" else "000000")
            // The agreement must be ticked, or binding does not proceed.
            bind.loginBinding.agreeCheckBox.isChecked = true
            bind.binding.tvBind.performClick()
            // ToastUtils shows its text in its own view
            AppStart.waitFor("the server's code error") {
                // The message is read from the toast's own view, not from Toast text.
                ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "验证码错误，请重新输入"
            }

            // Now the code the server actually sent.
            bind.binding.etVerifyCode.setText(sent)
            bind.binding.tvBind.performClick()

            var home: Intent? = null
            AppStart.waitFor("home") {
                // Captures the started intent inside the wait so it is read only once.
                home = shadowOf(app).nextStartedActivity
                home != null
            }
            assertEquals(HomeActivity::class.java.name, home!!.component?.className)
            assertEquals(server.accountOf("13900000001"), TokenHolder.currentOperatorNo())
            // The server side must bind the messenger id to the same account.
            assertEquals(server.accountOf("13900000001"), server.weChatBoundTo("openid-2"))
        } finally {
            server.stop()
        }
    }
}
