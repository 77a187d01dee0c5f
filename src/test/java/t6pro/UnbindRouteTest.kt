/*
 * With a watch bound on the server and home open, dispatches the unbind route and checks three
 * things. They are the answer's unbind flag, the server holding no device for the patient, and the
 * per-operator MAC preference.
 */
package t6pro

import app.router.SchemeRouter
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.Watch

/** `t6pro/device/unbind` unbinds the watch on the server, forgets it on the phone and answers `unbind` 1. */
@RunWith(RobolectricTestRunner::class)
class UnbindRouteTest {

    @Test
    fun unbindForgetsTheWatch() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            Watch.home()

            val unbind = Watch.Answers()
            SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), unbind, "taiyi://t6pro/device/unbind")
            assertEquals(1, unbind.await("the unbind") { it.has("unbind") }.getInt("unbind"))
            // The server-side unbind removes every device of the patient, not just one.
            assertTrue(server.devicesOf(Watch.PATIENT).isEmpty())
            // The preference key ends with the operator number, and after the unbind it holds the
            // zero address rather than Watch.MAC.
            assertEquals("00:00:00:00:00:00", SPUtils.getInstance().getString("key_t6pro_mac_user${Watch.OPERATOR}"))
        } finally {
            server.stop()
        }
    }
}
