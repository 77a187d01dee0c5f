/*
 * Binds the watch on the server and opens home and the scan screen, then has the band connect. It
 * then drains the started activities until one is a React Native screen whose URI or extras
 * mention the plugin name. The scan screen must be finishing once that page has opened.
 */
package t6pro

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Watch

/** The scan screen of a user whose watch is bound connects it; the status broadcast opens the watch's page (RN plugin SMART_WATCH). */
@RunWith(RobolectricTestRunner::class)
class ConnectBoundWatchTest {

    @Test
    fun aBoundWatchOpensItsPage() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            // The server holds the address in lower case while the band connects as Watch.MAC, so
            // the match must not depend on case.
            server.addDevice(Watch.PATIENT, Watch.MAC.lowercase())
            Watch.home()
            val app = RuntimeEnvironment.getApplication()
            val scan = Watch.scanScreen()

            Watch.bandConnects(Watch.MAC)
            AppStart.waitFor("the watch's page") {
                // Each poll removes one activity from the started list, and any stops at the first
                // match.
                generateSequence { shadowOf(app).nextStartedActivity }.any {
                    it.component?.className.orEmpty().startsWith("com.evbelor.reactnative.common.ui.RN") &&
                        it.toUri(0).plus(it.extras?.keySet()?.joinToString { k -> "${it.extras?.get(k)}" }).contains("SMART_WATCH")
                }
            }
            assertTrue(scan.isFinishing)
        } finally {
            server.stop()
        }
    }
}
