/*
 * Runs the start beyond the signature check with no session. The consent dialog comes first;
 * agreeing stores consent and then a separate notification dialog appears because notifications
 * are off. Its positive button opens the app's notification settings, and resuming the splash
 * afterwards routes home.
 */
package start

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.medical.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppStart

/** Behind the check: the privacy notice, then the notification step, then the route. */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {

    @Test
    fun agreeingStoresConsentThenAsksForNotificationsThenRoutesHome() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Notifications are off so the notification step is shown.
            shadowOf(nm).setNotificationsEnabled(false)
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            // false means no session, which later selects tab 0.
            BehindSignatureCheck.checkPrivacyConsent(controller.get(), false)

            val privacy = ShadowDialog.getLatestDialog()
            privacy.findViewById<TextView>(R.id.pri_agree).performClick()
            // Agreeing must persist consent under this key.
            assertTrue(SPUtils.getInstance("key_user_privacy").getBoolean("key_user_privacy"))

            val notice = ShadowDialog.getLatestDialog()
            // The newest dialog must be a new one, not the consent dialog still showing.
            assertNotSame(privacy, notice)
            notice.findViewById<TextView>(R.id.tv_positive).performClick()
            // The positive button opens the app's notification settings.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

            // back from the settings page: the start goes on to home (no session: tab 0)
            controller.pause().resume()
            val home = shadowOf(app).nextStartedActivity
            assertEquals(HomeActivity::class.java.name, home.component?.className)
            // -1 as the default means a missing extra fails the check.
            assertEquals(0, home.getIntExtra("selected", -1))
        } finally {
            server.stop()
        }
    }
}
