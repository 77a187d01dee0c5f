package start

import android.os.Looper
import app.router.SchemeRouter
import com.blankj.utilcode.util.SPUtils
import com.evbelor.medical.MainActivity
import com.evbelor.medical.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppStart
import java.time.Duration

/** The start: MainApplication from the manifest, then the splash, whose signature check refuses here. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun applicationStartsThenTheSplashRefusesAndCloses() {
        val server = AppStart.server()
        try {
            assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
            // MainApplication.onCreate: the ENV meta-data stored, the routes registered
            assertEquals("test", SPUtils.getInstance("ENVStatus").getString("key_env"))
            assertTrue(SchemeRouter.handlers.keys.containsAll(listOf("user", "page-router", "config")))

            val splash = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // refused: no consent dialog, no timer, the splash closes after 3 s
            assertNull(ShadowDialog.getLatestDialog())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            AppStart.waitFor("the splash closes") { splash.isFinishing }
        } finally {
            server.stop()
        }
    }
}
