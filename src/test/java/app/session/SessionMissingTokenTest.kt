/*
 * Stores a session that has an operator number and session key but no token, runs BasicModuleInit,
 * and checks that the restored session is judged invalid and wiped from the store.
 */
package app.session

import android.app.Application
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.json.JsonUtils
import com.evbelor.basic.model.TokenResp
import com.evbelor.initialize.BasicModuleInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

/**
 * With the plain Application the app's own start-up does not run, so the explicit
 * BasicModuleInit.initialize is what restores the stored session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionMissingTokenTest {

    @Test
    fun missingTokenInvalidatesAndClearsTheStoredSession() {
        val app = RuntimeEnvironment.getApplication()
        val store = BasicDataStore(app, ".token_manager")
        // The token slot is null, which is the case under test.
        store.saveString("cacheToken_", JsonUtils.toJson(TokenResp("key-1", null, "10001")))
        BasicModuleInit.initialize(app)
        AppStart.waitFor("the stored session") { TokenHolder.currentOperatorNo() == "10001" }
        val userIds = ArrayList<Long>()
        // Registered after the restore, yet the list below must hold 10001 exactly once.
        SessionManager.addUserIdListener { userIds.add(it) }

        assertFalse(SessionManager.isSessionValid())
        assertEquals(listOf(10001L), userIds)
        // readString answers through a callback, so "unread" marks that it has not answered yet.
        // The wait ends only when the read returns null.
        var stored: String? = "unread"
        store.readString("cacheToken_", null) { stored = it }
        AppStart.waitFor("the stored session cleared") { stored == null }
    }
}
