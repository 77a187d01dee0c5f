package com.evbelor.medical.debug

import android.content.ContextWrapper
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import com.evbelor.hospital.module.home.ui.activity.QuickLoginActivity
import com.evbelor.medical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The debug screens of a test build. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    /** The typed RN debug host is saved and the screen closes. */
    @Test
    fun savesTheDebugHost() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.debugHostInput).setText("127.0.0.1:8081")
        activity.findViewById<Button>(R.id.debugHostSave).performClick()

        assertTrue(activity.isFinishing)
        assertEquals(
            "127.0.0.1:8081",
            PreferenceManager.getDefaultSharedPreferences(activity).getString("debug_http_host", null),
        )
    }

    /** The test screen lists the routes of its asset as buttons that dispatch them; its debug button opens DebugActivity. */
    @Test
    fun testScreenButtonsRunTheirRoutes() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val routes = activity.binding.schemeContainer
        assertEquals("user/showLogin", (routes.getChildAt(0) as Button).text)

        routes.getChildAt(0).performClick()
        assertEquals(QuickLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.secondDebugButton.performClick()
        assertEquals(DebugActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The scan button of a recreated test screen asks for the camera over the new screen. */
    @Test
    fun scanOfARecreatedTestScreenAsksOverThatScreen() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        controller.get().binding.secondActionButton.performClick()
        val recreated = controller.recreate().get()
        recreated.binding.secondActionButton.performClick()
        assertSame(recreated, (ShadowDialog.getLatestDialog().context as ContextWrapper).baseContext)
    }
}
