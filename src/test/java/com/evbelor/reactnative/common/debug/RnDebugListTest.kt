package com.evbelor.reactnative.common.debug

import android.app.Application
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.Constants
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.reactnative.common.R
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.init.RNCommonInitData
import com.evbelor.reactnative.common.router.RNSchemeExecute
import com.evbelor.reactnative.common.ui.RNActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart
import testing.rn.RnServices
import testing.rn.ShadowReactInstanceManager
import testing.rn.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSoLoader::class, ShadowReactInstanceManager::class],
    instrumentedPackages = ["com.facebook.react", "com.facebook.soloader"]
)
class RnDebugListTest {

    @Test
    fun aDebugLinkListsThePluginAndTheListSwitchesItsDebuggingOff() {
        val app = RuntimeEnvironment.getApplication()
        val services = RnServices(app, ALHPluginDownloadService::class.java)
        BasicModuleInit.initialize(app)
        // a test build: the debug tools are on
        ALHReactNativeInit.initialize(RNCommonInitData(app, "", Constants.appId, true))
        services.deliverStarts()

        // a debug QR code's link: this plugin's bundle comes from the developer's packager
        RNSchemeExecute.openPage(app, "taiyi://page-router/rn/open?pluginId=Medical_Health_Record" +
            "&componentName=RecordList&host=127.0.0.1&status=0")
        assertEquals(RNActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val list = Robolectric.buildActivity(RNDebugListActivity::class.java).setup()
        // the bundled plugins that have loaded are listed too
        val rows = list.get().findViewById<RecyclerView>(R.id.rn_debug_recycleView)
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single {
            it.findViewById<TextView>(R.id.rn_debug_pluginId).text.toString() == "Medical_Health_Record"
        }
        assertEquals("127.0.0.1:8081", row.findViewById<TextView>(R.id.rn_debug_host).text.toString())
        row.findViewById<Switch>(R.id.rn_debug_switch).performClick()
        list.pause().stop().destroy()

        // what the list saved is what the next start reads
        DebugPluginManager.initialize(app)
        val plugin = DebugPluginManager.getPlugin("Medical_Health_Record")!!
        assertEquals("127.0.0.1:8081", plugin.ipPost)
        assertFalse(plugin.isDebug)
    }
}
