/*
 * Walks phone login from the quick-login screen through the local server. "Other login" opens
 * LoginActivity, whose captcha key lets the test ask the server for the captcha's answer. The next
 * screen takes an SMS code: a wrong code must show the error toast, and the right one must open
 * home with the phone's account as the operator.
 */
package login

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.auth.TokenHolder
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.LoginActivity
import com.evbelor.hospital.module.home.ui.activity.PhoneCodeActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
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
 * Phone login: "other login", the graph captcha, the SMS code asked for, a wrong code shown as the
 * screen's own message, the right code logs in and goes home.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    @Test
    fun captchaCodeLoginThenHome() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            val quick = Robolectric.buildActivity(QuickLoginActivity::class.java).setup().get()
            // "Other login" must start LoginActivity.
            quick.binding.tvOtherLogin.performClick()
            val toLogin = shadowOf(app).nextStartedActivity
            assertEquals(LoginActivity::class.java.name, toLogin.component?.className)

            val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
            // The captcha key is loaded asynchronously, and the answer can only be looked up once
            // it exists.
            AppStart.waitFor("the graph captcha") { login.graphCaptchaKey != null }
            login.binding.phoneInput.setText("13700000001")
            // The server's answer for this key stands in for what the user reads off the image.
            login.binding.captchaInput.setText(server.graphCaptchaCode(login.graphCaptchaKey))
            login.binding.loginAgreementLayout.agreeCheckBox.isChecked = true
            login.binding.nextButton.performClick()

            var toCode: Intent? = null
            AppStart.waitFor("the code screen") {
                toCode = shadowOf(app).nextStartedActivity
                toCode != null
            }
            assertEquals(PhoneCodeActivity::class.java.name, toCode!!.component?.className)
            val codeScreen = Robolectric.buildActivity(PhoneCodeActivity::class.java, toCode).setup().get()
            // The verification view's second child is its text field.
            val codeInput = codeScreen.binding.verifyCode.getChildAt(1) as EditText
            val sent = server.smsCodeFor("13700000001")

            // A code that never equals the sent one; only text is entered, with no button pressed,
            // and a full code alone triggers the check.
            codeInput.setText(if (sent == "000000") "111111" else "000000")
            // ToastUtils shows its text in its own view, not through Toast.setText
            AppStart.waitFor("the wrong-code message") {
                ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "验证码错误，请重新输入"
            }

            // Entering the right code alone leads on to home.
            codeInput.setText(sent)
            var home: Intent? = null
            AppStart.waitFor("home") {
                home = shadowOf(app).nextStartedActivity
                home != null
            }
            assertEquals(HomeActivity::class.java.name, home!!.component?.className)
            // The session must belong to the phone's account.
            assertEquals(server.accountOf("13700000001"), TokenHolder.currentOperatorNo())
        } finally {
            server.stop()
        }
    }
}
