/*
 * Brings the band up with Watch.connected and feeds it a battery frame. It then dispatches the
 * state route and reads its first answer, checking the connection flag, the sync flag, the saved
 * address and the battery.
 */
package t6pro

import app.router.SchemeRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.Watch

/** `t6pro/device/connect` connects the saved watch and answers connected; `device/state` answers the connection, the watch and the battery the band reported. */
@RunWith(RobolectricTestRunner::class)
class ConnectStateRouteTest {

    @Test
    fun connectThenState() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            val band = Watch.connected()
            // The second byte, 76, is the value expected back as battery.
            band.onFrame(byteArrayOf(0xA2.toByte(), 76)) // the band's battery

            val state = Watch.Answers()
            SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), state, "taiyi://t6pro/device/state")
            // The predicate accepts anything, so this takes whichever answer arrives first.
            val answer = state.await("the state") { true }
            assertEquals(1, answer.getInt("isConnected"))
            // No sync was started in this test, so isSync is 0.
            assertEquals(0, answer.getInt("isSync"))
            assertEquals(Watch.MAC, answer.getString("deviceSn"))
            assertEquals(76, answer.getInt("battery"))
        } finally {
            server.stop()
        }
    }
}
