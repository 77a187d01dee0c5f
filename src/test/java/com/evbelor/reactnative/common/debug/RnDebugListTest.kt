package com.evbelor.reactnative.common.debug

import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.reactnative.common.R
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import app.router.SchemeRouter
import com.evbelor.reactnative.common.ui.RNActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.rn.RnServices

@RunWith(RobolectricTestRunner::class)
class RnDebugListTest {

    @Test
    fun aDebugLinkListsThePluginAndTheListSwitchesItsDebuggingOff() {
        val app = RuntimeEnvironment.getApplication()
        val services = RnServices(app, ALHPluginDownloadService::class.java)
        // a test build (Constants.isTest): the start turns the debug tools on
        AppStart.agreedToPrivacy()
        services.deliverStarts()

        // a debug QR code's link: this plugin's bundle comes from the developer's packager
        SchemeRouter.dispatch(app, null, "taiyi://page-router/rn/open?pluginId=Medical_Health_Record" +
            "&componentName=RecordList&host=127.0.0.1&status=0")
        AppStart.waitFor("the RN page started") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RNActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val list = Robolectric.buildActivity(RNDebugListActivity::class.java).setup()
        // the bundled plugins that have loaded are listed too
        val rows = list.get().findViewById<RecyclerView>(R.id.rn_debug_recycleView)
        // single fails the test if the plugin has no row or more than one.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.rn_debug_pluginId).text.toString() == "Medical_Health_Record"
        }
        // The link gave only the host, so port 8081 in the row is added by the app.
        assertEquals("127.0.0.1:8081", row.findViewById<TextView>(R.id.rn_debug_host).text.toString())
        row.findViewById<Switch>(R.id.rn_debug_switch).performClick()
        // The list is taken down before the manager is read again, and the checks below read
        // DebugPluginManager afresh rather than the list's state.
        list.pause().stop().destroy()

        // what the list saved is what the next start reads
        DebugPluginManager.initialize(app)
        val plugin = DebugPluginManager.getPlugin("Medical_Health_Record")!!
        assertEquals("127.0.0.1:8081", plugin.ipPost)
        // The switch click is stored as debugging off, with the host kept.
        assertFalse(plugin.isDebug)
    }
}
