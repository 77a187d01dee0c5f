/*
 * Runs push handling on a started app with a logged-in account. Before each test the backend
 * server gets account 10001, and its token and session key are saved. Setup then waits until the
 * push client id is known. The tests hand a base64 JSON payload either to the push SDK or to
 * PushActivity, then check three outcomes: which activities start, which cached push messages land
 * in the Room store, and which alias is unbound at logout.
 */
package com.evbelor.notification

import android.content.Intent
import android.util.Base64
import app.auth.TokenHolder
import app.router.SchemeRouter
import app.scheme.CachedNews
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.SelectAcountActivity
import com.evbelor.im.business.internal.room.RoomDatabase
import com.evbelor.medical.MainActivity
import com.evbelor.notification.ui.PushActivity
import com.igexin.sdk.PushManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.NotificationInit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import start.BehindSignatureCheck
import testing.AppStart
import java.util.concurrent.TimeUnit

/** Push messages on the started app: the user's client id, a transmit message, a tap, logout. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    /**
     * Base64 without line breaks. The payloads take this form, and so does their pushExtra field,
     * which is itself base64 of a JSON object.
     */
    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    @Before
    fun loggedIn() {
        server = AppStart.server()
        server.addAccount("10001", "13800000000")
        val (token, sessionKey) = server.login("10001")
        AppStart.agreedToPrivacy()
        TokenHolder.saveToken(TokenResp(sessionKey, token, "10001"))
        AppStart.waitFor("the client id") { NotificationInit.clientId != null }
    }

    @After
    fun stop() = server.stop()

    /** A type "01" message with no app task starts MainActivity, whose push handling runs the action 2 s after routing. */
    @Test
    fun transmitMessageStartsMainActivityWhichRunsItsAction() {
        val extras = base64("""{"url":"taiyi://user/switchUser"}""")
        // This is a type "01" payload whose pushExtra holds the switchUser route as its url. Its
        // raw base64 text, not a decoding of it, is passed as bytes.
        val payload = base64("""{"msgId":"m1","msgType":"01","pushExtra":"$extras"}""")
        PushManager.getInstance().receiveTransmitMessage(app, payload.toByteArray())

        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in started for both
        // the assertion and building MainActivity.
        AppStart.waitFor("MainActivity started") { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)

        val splash = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // Answering the consent check with true lets MainActivity route onward; the wait below
        // sees that as the splash finishing.
        BehindSignatureCheck.checkPrivacyConsent(splash, true)
        AppStart.waitFor("the route home") { splash.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Advances the main looper 2 s so the delayed switchUser action runs and starts
        // SelectAcountActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(SelectAcountActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    /** A tapped message of another type refreshes home's message list: the cached push messages land in the store. */
    @Test
    fun tappedMessageOfOtherTypeMovesCachedMessagesIntoTheStore() {
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val cached = """{"systemNews":{"bizType":"system","news":[{"msgId":"n1","bizType":"system","msgTime":"2026-12-01 10:00:00","displayType":"ALL"}]}}"""
        AppStart.waitFor("the user's push cache") { CachedNews.dataStore != null }
        // The cache holds one system message, n1. The next wait makes sure the cache has read it
        // back before the tap is delivered.
        CachedNews.dataStore!!.saveString("_pushDataKey", cached)
        AppStart.waitFor("the cache read") { CachedNews.cachedValue == cached }

        val payload = base64("""{"msgId":"m2","msgType":"02","pushExtra":""}""")
        // The tap arrives as a type "02" payload with an empty pushExtra, passed in the intent
        // extra "payload".
        Robolectric.buildActivity(PushActivity::class.java, Intent(app, PushActivity::class.java).putExtra("payload", payload)).setup()

        // A lambda, so each poll and each assertion queries the DAO afresh; each query takes the
        // first value of the system-type flow.
        val stored = { runBlocking { RoomDatabase.getNotificationMessageDao().queryByBizType("system", 0, 10).first() } }
        AppStart.waitFor("the message stored") { stored().isNotEmpty() }
        assertEquals("n1", stored().single().msgId)
        assertEquals("10001", stored().single().userId)
    }

    /** Logging out through the user route unbinds the user's push alias. */
    @Test
    fun logoutUnbindsTheAlias() {
        val unbound = PushManager.getInstance().unboundAliases
        // The size is taken before logout, so aliases unbound earlier in setup are not counted.
        val before = unbound.size
        SchemeRouter.dispatch(app, null, "taiyi://user/logout")
        AppStart.waitFor("the alias unbound") { unbound.size > before }
        assertEquals("10001", unbound.last())
    }
}
