package com.evbelor.rnbridge.common

import android.app.Activity
import android.app.Application
import app.constants.Constants
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.init.RNCommonInitData
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.ui.RNActivity
import com.evbelor.reactnative.common.util.ReactConst
import com.facebook.react.bridge.JavaOnlyMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppStart
import testing.rn.RnHost
import testing.rn.RnServices
import testing.rn.ShadowReactInstanceManager
import testing.rn.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSoLoader::class, ShadowReactInstanceManager::class],
    instrumentedPackages = ["com.facebook.react", "com.facebook.soloader"]
)
class RnRouterModuleTest {

    @Test
    fun openPageFromJsOpensTheRnPageOverTheCurrentActivity() {
        val app = RuntimeEnvironment.getApplication()
        val services = RnServices(app, ALHPluginDownloadService::class.java)
        BasicModuleInit.initialize(app)
        ALHReactNativeInit.initialize(RNCommonInitData(app, "", Constants.appId, Constants.isTest))
        services.deliverStarts()
        AppStart.waitFor("plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }
        val host = RnHost(app)
        val current = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.context.onHostResume(current)

        RouterModule(host.context).openPage(JavaOnlyMap.of(
            "pluginId", "Medical_Consult_Damrey", "componentName", "TXVideoConsult",
            "params", JavaOnlyMap.of("doctorId", "7")
        ))

        val intent = shadowOf(current).nextStartedActivity
        assertEquals(RNActivity::class.java.name, intent.component!!.className)
        assertEquals("TXVideoConsult", intent.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
        assertEquals("{\"doctorId\":\"7\"}", intent.getBundleExtra(ReactConst.INTENT_KEY_PARAMS)!!.getString("_rnPageParams"))
    }
}
