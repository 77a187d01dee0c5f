/*
 * Checks that React Native setup waits for privacy consent. Before consent, the shared package
 * list holds two packages. After consent and the delivered service starts, it holds six in a fixed
 * order, the bundled plugin's recorded version becomes 1, and the backend server receives a
 * plugin-list request.
 */
package com.evbelor.reactnative.common

import app.clipboard.ClipboardPackage
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.package_.CommonReactPackage
import com.evbelor.reactnative.common.package_.TalnoNoPackage
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.facebook.react.shell.MainReactPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import talnono.ModulePackage
import testing.AppStart
import testing.rn.RnServices

/** The start (MainApplication) sets React Native up once the privacy notice is agreed to (PrivacyModuleInit). */
@RunWith(RobolectricTestRunner::class)
class RnStartTest {

    @Test
    fun agreeingStartsRnWithAllPackagesReadsThePluginProfileAndAsksForThePluginList() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = RnServices(app, ALHPluginDownloadService::class.java)
            // not agreed yet: only RN's own packages
            assertEquals(2, TalnoNoPackage.modulePackages.size)

            AppStart.agreedToPrivacy()
            services.deliverStarts()

            // The order is part of the check: three ModulePackage instances sit between
            // CommonReactPackage and ClipboardPackage.
            assertEquals(
                listOf(MainReactPackage::class, CommonReactPackage::class, ModulePackage::class, ModulePackage::class, ModulePackage::class, ClipboardPackage::class),
                TalnoNoPackage.modulePackages.map { it::class }
            )
            // The three ModulePackages differ by kind, which is 0, 1 and 2 in list order.
            assertEquals(listOf(0, 1, 2), TalnoNoPackage.modulePackages.filterIsInstance<ModulePackage>().map { it.kind })
            // Version 1 comes from the plugin.profile shipped in the assets.
            AppStart.waitFor("assets/plugin.profile recorded") { PluginHelper.getPluginVersion("Medical_Consult_Damrey") == 1L }
            AppStart.waitFor("plugin list requested") {
                server.requests().any { it.path == "/optimus/pluginApi/getPluginInfoNoLogin" }
            }
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running for the
            // next test.
            server.stop()
        }
    }
}
