package testing

import app.auth.TokenHolder
import app.constants.Constants
import com.evbelor.basic.model.TokenResp
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.net.URI

/** What the tests share: the backend stand-in on the app's host setting, and waiting on the app. */
object AppStart {
    /** Waits while another test run on this machine holds the port. */
    fun server(): BackendServer {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return BackendServer().start(URI(Constants.BASE_URL).port)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(200)
            }
        }
    }

    /** A login's answer stored as the login screens store it: the account's session on the backend stand-in. */
    fun loggedIn(server: BackendServer, operatorNo: String = "10001") {
        server.addAccount(operatorNo, "13800000000")
        val (token, sessionKey) = server.login(operatorNo)
        TokenHolder.saveToken(TokenResp(sessionKey, token, operatorNo))
    }

    /** What the consent dialog's agree does (a user who reaches home has agreed): stored, then announced. */
    fun agreedToPrivacy() {
        com.blankj.utilcode.util.SPUtils.getInstance("key_user_privacy").put("key_user_privacy", true)
        com.evbelor.hospital.common.utils.UserPrivacyNotification.privacyStateChange(true)
    }

    /** Runs the main looper (the app's callbacks land there) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
