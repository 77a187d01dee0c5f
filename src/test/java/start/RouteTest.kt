/*
 * Starts past the signature check with a stored session and consent, so no dialog appears. The
 * splash must refresh the session key with the server and route home. Then, with the token
 * cleared, a login request must open the quick-login screen.
 */
package start

import app.auth.TokenHolder
import app.scheme.LoginNavigator
import com.blankj.utilcode.util.SPUtils
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.medical.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** The route: a logged-in start refreshes its session and goes home; a login asked for without one opens the login screen. */
@RunWith(RobolectricTestRunner::class)
class RouteTest {

    @Test
    fun loggedInStartRefreshesThenHomeAndLoginWithoutSession() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            server.addAccount("10001", "13800000000")
            val (token, sessionKey) = server.login("10001")
            // The session starts as 10001's, with the server's key and token.
            TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))
            // Consent is stored up front so no consent dialog interrupts the route.
            SPUtils.getInstance("key_user_privacy").put("key_user_privacy", true)

            val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            BehindSignatureCheck.checkPrivacyConsent(splash, true)
            AppStart.waitFor("the route home") { splash.isFinishing }
            // After the refresh, the stored key must match the server's current key for this
            // token.
            assertEquals(server.sessionKeyOf(token), TokenHolder.currentSessionKey())
            assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            TokenHolder.clearToken()
            // No session now, so asking for login opens the quick-login screen.
            LoginNavigator.requireLogin(null)
            assertEquals(QuickLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
            // The refresh must have reached the server.
            assertTrue(server.requests().any { it.path.endsWith("refreshSessionKey") })
        } finally {
            server.stop()
        }
    }
}
