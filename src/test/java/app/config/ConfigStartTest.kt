/*
 * Checks that remote config survives a restart. The first start fetches userProtocalUrl from the
 * test server. The server is then stopped and the in-memory JSON cleared, and a second
 * ConfigModuleInit must still yield the value from what the first start stored.
 */
package app.config

import android.app.Application
import com.evbelor.initialize.BasicModuleInit
import com.evbelor.initialize.ConfigModuleInit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.AppStart

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigStartTest {

    @Test
    fun startFetchesRemoteConfigAndNextStartReadsTheCache() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppStart.server()
        server.putConfig("userProtocalUrl", "http://127.0.0.1/protocol.html")
        try {
            BasicModuleInit.initialize(app)
            ConfigModuleInit.initialize(app)
            AppStart.waitFor("the server's value") {
                ConfigManager.getConfig("userProtocalUrl") == "http://127.0.0.1/protocol.html"
            }
        } finally {
            // Stopped before the second start, so that start cannot get the value over the
            // network.
            server.stop()
        }

        // Next start: nothing in memory, no server.
        ConfigManager.configJson = null
        ConfigModuleInit.initialize(app)
        AppStart.waitFor("the cached value") {
            ConfigManager.getConfig("userProtocalUrl") == "http://127.0.0.1/protocol.html"
        }
    }
}
