/*
 * Checks the user and pay routes and the fallback for an unhandled route, each dispatched from a
 * HomeActivity with an Answers object as the callback. Setup creates account 10001 on the backend,
 * logs it in there, and stores the returned session key and token in TokenHolder before home is
 * built. It keeps the token for later comparison with the server's current key. The tests then
 * read the first answer, the session state, shared preferences, the next started Intent or the
 * latest dialog.
 */
package app.scheme

import android.content.Intent
import android.widget.TextView
import app.auth.TokenHolder
import app.dialog.CustomDialog
import app.router.SchemeRouter
import app.session.SessionManager
import com.blankj.utilcode.util.SPUtils
import com.evbelor.basic.model.TokenResp
import com.evbelor.commonui.R
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.PaymentActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.AppStart
import java.net.URLEncoder

/**
 * The routes SchemeInit itself answers (user, pay, and its default block for a route no handler is
 * registered for), asked from the home screen of a logged-in user.
 * (user/switchUser: login.SwitchAccountTest goes through that route.)
 */
@RunWith(RobolectricTestRunner::class)
class SchemeInitRoutesTest {
    private lateinit var server: BackendServer
    private lateinit var token: String
    private lateinit var home: HomeActivity
    private val answers = Answers()

    @Before
    fun loggedInAtHome() {
        server = AppStart.server()
        AppStart.agreedToPrivacy()
        server.addAccount("10001", "13800000000")
        val (token, sessionKey) = server.login("10001")
        this.token = token
        // The session goes straight into TokenHolder rather than through a login screen, so every
        // route here runs with a session already held.
        TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Clears launches from home's start-up, so the pay tests' nextStartedActivity sees only
        // the cashier, and the null in the -100 case means the route started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun isLoginAnswersTheSessionState() {
        SchemeRouter.dispatch(home, answers, "taiyi://user/isLogin")
        assertEquals(0, answers.first().code)
        assertEquals(true, answers.first().data!!.getBoolean("isLogin"))
    }

    @Test
    fun showLoginWithASessionRefreshesItAndAnswersLoggedIn() {
        // The key before the call. The route must leave a different one, and it must match the key
        // the server now maps to this token.
        val before = TokenHolder.currentSessionKey()
        SchemeRouter.dispatch(home, answers, "taiyi://user/showLogin")
        assertEquals(true, answers.first().data!!.getBoolean("loginSuccess"))
        assertNotEquals(before, TokenHolder.currentSessionKey())
        assertEquals(server.sessionKeyOf(token), TokenHolder.currentSessionKey())
    }

    @Test
    fun logoutClearsTheSession() {
        // A patient id is planted first so the test can see logout wipe it. SPUtils.getString
        // returns "" for a missing key, so "" passes whether the entry is removed or blanked.
        SPUtils.getInstance().put("key_patientid", "77")
        SchemeRouter.dispatch(home, answers, "taiyi://user/logout")
        assertEquals(0, answers.first().code)
        assertFalse(SessionManager.isSessionValid())
        assertEquals("", SPUtils.getInstance().getString("key_patientid"))
    }

    @Test
    fun payWithoutAnOrderNumberAnswersMinus100() {
        // Every field but orderNo is present, so the route answers -100 with "Miss orderNo" and no
        // data, and opens nothing.
        SchemeRouter.dispatch(home, answers, "taiyi://pay?orderAmount=12.50&createTime=2026-12-17%2010:00:00")
        assertEquals(Answers.Answer(-100, "Miss orderNo", null), answers.first())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun payOfAFullOrderOpensTheCashierWithTheOrderAndTheCallback() {
        SchemeRouter.dispatch(
            home, answers,
            "taiyi://pay?orderNo=M1001&orderAmount=12.50&createTime=2026-12-17%2010:00:00&orderName=" +
                URLEncoder.encode("问诊费", "utf-8")
        )
        // Read at once, without waiting: the test expects the cashier to have been started during
        // dispatch.
        val cashier = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, cashier.component?.className)
        val order = JSONObject(cashier.getStringExtra("orderStr")!!)
        assertEquals("M1001", order.getString("orderNo"))
        assertEquals("12.50", order.getString("orderAmount"))
        // The %20 in the link is decoded to a space before it lands in orderStr.
        assertEquals("2026-12-17 10:00:00", order.getString("createTime"))
        assertEquals("问诊费", order.getString("orderName"))
        // The callback reaches the cashier through the static PaymentActivity.resultCallback, not
        // through the Intent.
        assertSame(answers, PaymentActivity.resultCallback)

        // from outside an activity (a push) the cashier opens in a new task
        SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), answers, "taiyi://pay?orderNo=M1002&orderAmount=1.00&createTime=2026-12-17%2010:00:00")
        val fromPush = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("M1002", JSONObject(fromPush.getStringExtra("orderStr")!!).getString("orderNo"))
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // Context such as the Application.
        assertTrue(fromPush.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun aRouteWithNoHandlerAsksToUpgrade() {
        SchemeRouter.dispatch(home, answers, "taiyi://health-record/open?id=3")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is CustomDialog && dialog.isShowing)
        assertEquals("当前App版本过低，请升级", dialog.findViewById<TextView>(R.id.tv_message).text.toString())
        // No handler is registered for health-record, so the caller gets no answer at all; the
        // dialog is the only result.
        assertTrue(answers.all.isEmpty())
    }
}
