/*
 * Stores a real backend session, restores it through BasicModuleInit, then refreshes it with
 * TokenRefreshManager. It checks that TokenHolder then holds the server's current key for that
 * token.
 */
package app.session

import android.app.Application
import app.auth.TokenHolder
import app.auth.TokenRefreshManager
import app.basic.cache.BasicDataStore
import app.json.JsonUtils
import com.evbelor.basic.model.TokenResp
import com.evbelor.initialize.BasicModuleInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

/**
 * The plain Application keeps the app's own start-up out, so the stored session is restored only
 * by the explicit initialize call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionRefreshTest {

    @Test
    fun storedSessionIsRestoredAndRefreshed() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppStart.server()
        try {
            server.addAccount("10001", "13800000000")
            val (token, sessionKey) = server.login("10001")
            BasicDataStore(app, ".token_manager")
                .saveString("cacheToken_", JsonUtils.toJson(TokenResp(sessionKey, token, "10001")))
            val heard = ArrayList<String>()
            // Registered before initialize, so it hears the restore; what it receives is the
            // operator number 10001.
            SessionManager.addTokenListener { heard.add(it) }

            BasicModuleInit.initialize(app)
            AppStart.waitFor("the stored session") { TokenHolder.currentSessionKey() == sessionKey }
            assertEquals(listOf("10001"), heard)

            // The refresh is called with the restored key, and afterwards the held key must be the
            // one the server now maps to the token.
            assertTrue(TokenRefreshManager.requestToken(sessionKey).success)
            assertEquals(server.sessionKeyOf(token), TokenHolder.currentSessionKey())
            assertTrue(SessionManager.isSessionValid())
        } finally {
            server.stop()
        }
    }
}
