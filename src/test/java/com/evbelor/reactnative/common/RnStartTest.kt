package com.evbelor.reactnative.common

import android.app.Application
import app.clipboard.ClipboardPackage
import app.constants.Constants
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.init.ALHReactNativeInit
import com.evbelor.reactnative.common.init.RNCommonInitData
import com.evbelor.reactnative.common.package_.CommonReactPackage
import com.evbelor.reactnative.common.package_.TalnoNoPackage
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.facebook.react.shell.MainReactPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talnono.ModulePackage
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
class RnStartTest {

    @Test
    fun startSetsUpPackagesReadsThePluginProfileAndAsksForThePluginList() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = RnServices(app, ALHPluginDownloadService::class.java)
            BasicModuleInit.initialize(app)

            ALHReactNativeInit.initialize(RNCommonInitData(app, "", Constants.appId, Constants.isTest))
            services.deliverStarts()

            assertEquals(
                listOf(MainReactPackage::class, CommonReactPackage::class, ModulePackage::class, ModulePackage::class, ModulePackage::class, ClipboardPackage::class),
                TalnoNoPackage.modulePackages.map { it::class }
            )
            AppStart.waitFor("assets/plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }
            AppStart.waitFor("plugin list requested") {
                server.requests().any { it.path == "/optimus/pluginApi/getPluginInfoNoLogin" }
            }
        } finally {
            server.stop()
        }
    }
}
