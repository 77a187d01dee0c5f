package testing

import app.constants.Constants
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.net.URI

/** What the tests share: the backend stand-in on the app's host setting, and waiting on the app. */
object AppStart {
    fun server(): BackendServer {
        // The port may still be held by a test run of another checkout on this machine: retry.
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            try {
                return BackendServer().start(URI(Constants.BASE_URL).port)
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    /** Runs the main looper (the app's callbacks land there) until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out: $what")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
