/*
 * Runs phone login's three requests against the backend in the order the screens make them: a
 * graph captcha, an SMS code requested with the captcha's answer, then the SMS login. The captcha
 * key and the code's sequence number pass from each answer into the next request. The server is
 * asked for the true captcha text and SMS code, so the test can pass on purpose and fail on
 * purpose.
 */
package app.login

import android.app.Application
import app.constants.Constants
import app.device.DeviceParams
import com.evbelor.initialize.BasicModuleInit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

/**
 * Phone login's requests as the login screens make them: the graph captcha, the SMS code asked
 * for with it, a wrong code (the screen's message), then the right one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneLoginRequestsTest {

    @Test
    fun captchaThenCodeThenWrongAndRightSmsLogin() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppStart.server()
        try {
            BasicModuleInit.initialize(app)
            val captcha = CaptchaViewModel(app)
            // Results come back through the view model's value rather than the call's return,
            // hence the wait after each request.
            runBlocking { getGraphCaptchaCoroutine(DeviceParams.buildDeviceParams(), captcha) }
            AppStart.waitFor("the graph captcha") { captcha.graphCaptchaResult.value != null }
            val key = captcha.graphCaptchaResult.value!!.graphCaptchaKey

            val phone = "13700000001"
            val ask = DeviceParams.buildDeviceParams().param("mobileNo", phone)
                .param("graphCaptcha", server.graphCaptchaCode(key)).param("graphCaptchaKey", key)
            runBlocking { sendVerificationCodeCoroutine(ask, captcha) }
            AppStart.waitFor("the code's sequence no") { captcha.verificationCodeResult.value != null }
            val seqNo = captcha.verificationCodeResult.value!!.verificationSeqNo
            val sent = server.smsCodeFor(phone)

            val sms = SmsLoginViewModel(app)
            fun login(code: String) = DeviceParams.buildDeviceParams().param("mobileNo", phone)
                .param("verificationCode", code).param("verificationSeqNo", seqNo)
                .param("source", Constants.SOURCE).param("appClassification", Constants.APP_CLASSIFICATION)
            // Picks a code sure to differ from the one sent: 111111 if the server sent 000000,
            // otherwise 000000.
            runBlocking { sms.smsLogin(login(if (sent == "000000") "111111" else "000000")) }
            AppStart.waitFor("the wrong-code message") { sms.loginError.value != null }
            assertEquals("验证码错误，请重新输入", sms.loginError.value)

            runBlocking { sms.smsLogin(login(sent)) }
            AppStart.waitFor("the login") { sms.loginResult.value != null }
            // A successful login answers with the operator number the server holds for this phone.
            assertEquals(server.accountOf(phone), sms.loginResult.value!!.operatorNo)
        } finally {
            server.stop()
        }
    }
}
