/*
 * Checks the IM route when its RN plugin is not on the device. Start-up first asks the backend for
 * the plugin list; the plugin is published only afterwards, so the open route finds it missing and
 * starts RNPluginUpgradeActivity. Running that activity downloads the plugin, after which
 * IMPushActivity starts with ImMessageList as its component name. RnServices runs the
 * plugin-download and file-download services, and the test delivers their start requests by hand
 * with deliverStarts.
 */
package app.mivevo

import android.os.Looper
import app.router.SchemeRouter
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.ui.RNPluginUpgradeActivity
import com.evbelor.reactnative.common.util.ReactConst
import com.evbelor.rnbridge.imkit.ui.IMPushActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.rn.RnServices
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The IM message list, as a web page's jumpToNativeView "IM" opens it: an RN page of its own (ImSchemeRouter). */
@RunWith(RobolectricTestRunner::class)
class ImMessageListRouteTest {
    private val server = AppStart.server()

    @After
    fun stop() = server.stop()

    @Test
    fun theImListRouteFetchesTheMissingPluginThenOpensTheImPage() {
        val app = RuntimeEnvironment.getApplication()
        val services = RnServices(app, ALHPluginDownloadService::class.java, FileDownloadService.SeparateProcessService::class.java)
        AppStart.agreedToPrivacy()
        services.deliverStarts()
        AppStart.waitFor("the plugin list asked at start") {
            server.requests().any { it.path == "/optimus/pluginApi/getPluginInfoNoLogin" }
        }
        // published after the start: not on the device
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("index.jsbundle")); it.write("// bundle".toByteArray()) }
        }
        // Published only after the start-up list request, so the device's list lacks it and the
        // route must fetch it.
        server.publishPlugin("Medical_Consult_IM", 1, true, zip.toByteArray())

        // params=%7B%7D is a URL-encoded empty JSON object.
        SchemeRouter.dispatch(app, null, "taiyi://page-router/rn/open?pluginId=Medical_Consult_IM&componentName=ImMessageList&params=%7B%7D")
        AppStart.waitFor("the upgrade page (the plugin is not on the device)") { shadowOf(app).peekNextStartedActivity() != null }
        val upgrade = shadowOf(app).nextStartedActivity
        assertEquals(RNPluginUpgradeActivity::class.java.name, upgrade.component!!.className)
        // Built from the started intent, so it receives the route's plugin and component.
        Robolectric.buildActivity(RNPluginUpgradeActivity::class.java, upgrade).create().start().resume()
        AppStart.waitFor("the IM page after the download") {
            // Each poll delivers any service starts requested since the last one, because the
            // download needs its services running.
            services.deliverStarts()
            // FileDownloader hands its messages to the main thread a few ms later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).peekNextStartedActivity() != null
        }
        val page = shadowOf(app).nextStartedActivity
        assertEquals(IMPushActivity::class.java.name, page.component!!.className)
        assertEquals("ImMessageList", page.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
    }
}
