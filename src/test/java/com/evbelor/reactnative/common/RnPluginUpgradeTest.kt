/*
 * Checks that opening a plugin missing from the device goes through RNPluginUpgradeActivity. The
 * backend server publishes a zipped plugin after the start, and the rn/open route starts the
 * upgrade page. The download runs in the FileDownloader services whose starts RnServices delivers,
 * after which the page reopens the route as RNActivity and finishes. The plugin is then recorded
 * at version 3 with its bundle unpacked. A second part reuses one upgrade page, through a new
 * intent, for another plugin with no next scheme, and expects it only to close. The server is
 * stopped in finally.
 */
package com.evbelor.reactnative.common

import android.content.Intent
import android.widget.ProgressBar
import com.evbelor.reactnative.common.download.ALHPluginDownloadService
import com.evbelor.reactnative.common.plugin.PluginHelper
import com.evbelor.reactnative.common.plugin.PluginInformation
import app.router.SchemeRouter
import com.evbelor.reactnative.common.ui.RNActivity
import com.evbelor.reactnative.common.ui.RNPluginUpgradeActivity
import com.evbelor.reactnative.common.util.ReactConst
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.rn.RnServices
import android.os.Looper
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class RnPluginUpgradeTest {

    /**
     * Builds an in-memory zip with one entry per name/text pair, the text as UTF-8 bytes. The use
     * block closes the stream, which writes the zip's end records before out is read.
     */
    private fun zip(vararg files: Pair<String, String>): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { z ->
            files.forEach { (name, text) ->
                z.putNextEntry(ZipEntry(name))
                z.write(text.toByteArray())
                z.closeEntry()
            }
        }
        return out.toByteArray()
    }

    @Test
    fun rnOpenOfAMissingPluginShowsTheUpgradeDownloadsItAndReopensThePage() {
        val server = AppStart.server()
        try {
            val app = RuntimeEnvironment.getApplication()
            val services = RnServices(
                app, ALHPluginDownloadService::class.java, FileDownloadService.SeparateProcessService::class.java
            )
            AppStart.agreedToPrivacy()
            services.deliverStarts()
            // The plugin list is asked for before the plugin is published, so the new plugin is
            // not on the device when the route runs.
            AppStart.waitFor("plugin list asked at start") {
                server.requests().any { it.path == "/optimus/pluginApi/getPluginInfoNoLogin" }
            }
            // a plugin published after the start: not on the device
            server.publishPlugin("Medical_Health_Record", 3, true,
                zip("index.jsbundle" to "// bundle", "assets/readme.txt" to "plugin assets"))
            val scheme = "taiyi://page-router/rn/open?pluginId=Medical_Health_Record&componentName=RecordList&params=%7B%7D"

            SchemeRouter.dispatch(app, null, scheme)

            AppStart.waitFor("the upgrade page started") { shadowOf(app).peekNextStartedActivity() != null }
            val upgrade = shadowOf(app).nextStartedActivity
            assertEquals(RNPluginUpgradeActivity::class.java.name, upgrade.component!!.className)
            val page = Robolectric.buildActivity(RNPluginUpgradeActivity::class.java, upgrade).create().start().resume().get()
            // Starts are delivered again now that the page is up, and on every poll below, so that
            // starts requested during the download are delivered too.
            services.deliverStarts()
            AppStart.waitFor("page reopened after the download") {
                services.deliverStarts()
                // FileDownloader hands its messages to the main thread a few ms later
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                shadowOf(app).peekNextStartedActivity() != null
            }
            val reopened = shadowOf(app).nextStartedActivity
            assertEquals(RNActivity::class.java.name, reopened.component!!.className)
            assertEquals("Medical_Health_Record", reopened.getStringExtra(ReactConst.INTENT_KEY_PLUGIN_ID))
            assertEquals("RecordList", reopened.getStringExtra(ReactConst.INTENT_KEY_COMPONENT_NAME))
            // Progress 100 shows the download had completed when the page reopened the route.
            assertEquals(100, page.findViewById<ProgressBar>(R.id.progressBar)!!.progress)
            assertTrue(page.isFinishing)
            // recorded: version 3, unpacked next to its zip
            assertEquals(3L, PluginHelper.getPluginVersion("Medical_Health_Record"))
            // getPluginPath for version 3 names the unpacked directory, whose index.jsbundle must
            // hold the zip entry's text.
            val bundle = File(PluginInformation.getPluginPath("Medical_Health_Record", 3), "index.jsbundle")
            assertEquals("// bundle", bundle.readText())

            // the page reused for another plugin, started without a next scheme: it follows the
            // new plugin and, without a page to open, only closes
            server.publishPlugin("Medical_Sleep_Report", 1, true, zip("index.jsbundle" to "// sleep"))
            // Builds an upgrade-page intent for a plugin id. Only the first intent gets
            // next_action_scheme added.
            fun upgrade(pluginId: String) = Intent(app, RNPluginUpgradeActivity::class.java).putExtra("plugin_id", pluginId)
            val controller = Robolectric.buildActivity(RNPluginUpgradeActivity::class.java,
                upgrade("Medical_Old_Report").putExtra("next_action_scheme", "taiyi://page-router/rn/open?pluginId=Medical_Old_Report")
            ).create().start().resume()
            // The page is paused before the new intent and resumed after it, the order in which a
            // running activity receives a new intent.
            controller.pause().newIntent(upgrade("Medical_Sleep_Report")).resume()
            // Clears the starts left over from building the page, so the final check sees only
            // what the page starts after the second download.
            shadowOf(app).clearNextStartedActivities()

            AppStart.waitFor("the page closed after the new plugin's download") {
                services.deliverStarts()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                controller.get().isFinishing
            }
            assertEquals(100, controller.get().findViewById<ProgressBar>(R.id.progressBar)!!.progress)
            // Null shows that, with no next scheme, the page started nothing after the download.
            assertEquals(null, shadowOf(app).peekNextStartedActivity())
        } finally {
            server.stop()
        }
    }
}
