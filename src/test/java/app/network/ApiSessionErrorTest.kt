package app.network

import android.app.Application
import app.api.auth.AuthApiHolder
import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.initialize.BasicModuleInit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiSessionErrorTest {

    @Test
    fun expiredKeyIsRefreshedAndAnEndedSessionReachesTheCallerAs106() {
        val server = AppStart.server()
        try {
            server.addAccount("10001", "13800000000")
            val (token, sessionKey) = server.login("10001")
            BasicModuleInit.initialize(RuntimeEnvironment.getApplication())
            TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))

            // The key ran out: the 106 answer makes the client refresh it and send the call again.
            server.expireSessionKey(token)
            val retried = runBlocking { AuthApiHolder.authApi.queryRelevantUsers(BaseReq()) }
            assertTrue(retried.success)
            assertEquals(server.sessionKeyOf(token), TokenHolder.currentSessionKey())

            // The session ended on the server: the refresh fails, the caller gets the 106 answer
            // and the app drops its session.
            server.logout(token)
            val failed = runBlocking { AuthApiHolder.authApi.queryRelevantUsers(BaseReq()) }
            assertFalse(failed.success)
            assertEquals("106", failed.errorCode)
            assertNull(TokenHolder.token)
        } finally {
            server.stop()
        }
    }
}
