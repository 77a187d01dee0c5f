package com.evbelor.notification

import android.app.Application
import android.content.Intent
import android.util.Base64
import android.widget.TextView
import app.auth.TokenHolder
import app.basic.cache.BasicDataStore
import app.json.JsonUtils
import app.session.SessionManager
import codec.PayloadCodec
import com.evbelor.basic.model.TokenResp
import com.evbelor.hospital.user.R
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.notification.model.PushOriginalData
import com.evbelor.notification.ui.PushActivity
import com.igexin.sdk.PushManager
import notification.ActionListenerHolder
import notification.NotificationInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {

    private fun base64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)

    /** A type "01" message while the app has no task: MainActivity starts with the payload. */
    @Test
    fun transmitMessageStartsMainActivityWithItsPayload() {
        val app = RuntimeEnvironment.getApplication()
        PushManager.getInstance().initialize(app)
        AppStart.waitFor("the client id") { NotificationInit.clientId != null }
        assertEquals(PushManager.getInstance().getClientid(app), NotificationInit.clientId)

        val extras = base64("""{"url":"taiyi%3A%2F%2Fpage%3FpageName%3Dhome"}""")
        val payload = base64("""{"msgId":"m1","msgType":"01","pushExtra":"$extras"}""")
        PushManager.getInstance().receiveTransmitMessage(app, payload.toByteArray())

        var started: Intent? = null
        AppStart.waitFor("MainActivity started") {
            started = shadowOf(app).nextStartedActivity
            started != null
        }
        assertEquals("com.evbelor.medical.MainActivity", started!!.component!!.className)
        val data = JsonUtils.fromJson(
            PushOriginalData::class.java,
            PayloadCodec.decode(Base64.decode(started!!.getStringExtra("payload"), Base64.DEFAULT)),
        )
        assertEquals("01", data.msgType)
        assertEquals(extras, data.pushExtra)
    }

    /** A notification tap with another type: PushActivity shows the payload and tells the listener. */
    @Test
    fun tappedMessageOfOtherTypeReachesTheListener() {
        var actions = 0
        ActionListenerHolder.listener = object : ActionListenerHolder.ActionListener {
            override fun onAction() {
                actions++
            }
        }
        val payload = base64("""{"msgId":"m2","msgType":"02","pushExtra":""}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), PushActivity::class.java).putExtra("payload", payload)
        val activity = Robolectric.buildActivity(PushActivity::class.java, intent).setup().get()

        assertEquals(1, actions)
        assertTrue(activity.findViewById<TextView>(R.id.showPayload).text.contains("m2"))
    }

    /** A session that ends (no token) unbinds its user's push alias. */
    @Test
    fun logoutUnbindsTheAlias() {
        val app = RuntimeEnvironment.getApplication()
        PushManager.getInstance().initialize(app)
        BasicDataStore(app, ".token_manager").saveString("cacheToken_", JsonUtils.toJson(TokenResp("key-1", null, "10001")))
        BasicModuleInit.initialize(app)
        AppStart.waitFor("the stored session") { TokenHolder.currentOperatorNo() == "10001" }
        // The start checks the session (MainActivity); one without a token ends here.
        assertFalse(SessionManager.isSessionValid())
        AppStart.waitFor("the alias unbound") { PushManager.getInstance().unboundAliases.isNotEmpty() }
        assertEquals(listOf("10001"), PushManager.getInstance().unboundAliases)
    }
}
