package com.evbelor.medical.debug

import android.app.Application
import android.preference.PreferenceManager
import android.widget.Button
import android.widget.EditText
import com.evbelor.medical.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
}
