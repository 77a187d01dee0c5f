/*
 * Checks the common parameters and headers an authenticated call carries, through one
 * queryRelevantUsers call. The answer must list both operator numbers. The request the server saw
 * must carry the session key in x-mobile-token, an eight-digit sign, and request_time and appkey
 * headers. Its JSON body must hold userId, appType ANDROID and a traceLogId.
 */
package app.network

import android.app.Application
import app.api.auth.AuthApiHolder
import app.auth.TokenHolder
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.data.net.request.BaseReq
import com.evbelor.initialize.BasicModuleInit
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallTest {

    @Test
    fun callCarriesCommonParamsAndHeadersAndGetsTheAnswer() {
        val server = AppStart.server()
        try {
            server.addAccount("10001", "13800000000")
            // Shares 10001's phone number; the answer is expected to list both accounts.
            server.addAccount("10002", "13800000000")
            val (token, sessionKey) = server.login("10001")
            BasicModuleInit.initialize(RuntimeEnvironment.getApplication())
            TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))

            val answer = runBlocking { AuthApiHolder.authApi.queryRelevantUsers(BaseReq()) }

            assertTrue(answer.success)
            assertEquals(listOf("10001", "10002"), answer.result.map { it.operatorNo })
            val sent = server.requests().last()
            // x-mobile-token carries the session key, not the token.
            assertEquals(sessionKey, sent.headers["x-mobile-token"])
            assertTrue(sent.headers["sign"]!!.matches(Regex("\\d{8}")))
            assertTrue(sent.headers.containsKey("request_time") && sent.headers.containsKey("appkey"))
            val params = JSONObject(sent.body)
            assertEquals("10001", params.getString("userId"))
            assertEquals("ANDROID", params.getString("appType"))
            assertTrue(params.getString("traceLogId").isNotEmpty())
        } finally {
            server.stop()
        }
    }
}
