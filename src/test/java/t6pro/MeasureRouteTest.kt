/*
 * Runs two measurements in sequence on one connected band. For blood pressure, the start route
 * must write its start frame and register a callback before the reading frame is fed. The answer,
 * the uploaded hypertensionHealth record and the stop frame are checked after that. For blood
 * oxygen, the features frame is fed first, then the start route is dispatched. The test waits
 * until band.t is set, then feeds the reading.
 */
package t6pro

import app.router.SchemeRouter
import app.bluetooth.BandConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.Watch

/**
 * `t6pro/measuring/bloodPressure?action=start|stop` sends the measuring frames; the band's reading
 * answers the page and is uploaded. `measuring/bloodOxygen` measures on a band that reported the
 * blood-oxygen feature (bit 64 of its answer to the SDK's feature query) and answers the reading.
 */
@RunWith(RobolectricTestRunner::class)
class MeasureRouteTest {

    @Test
    fun bloodPressureAndOxygen() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            val band = Watch.connected()
            val app = RuntimeEnvironment.getApplication()

            val pressure = Watch.Answers()
            SchemeRouter.dispatch(app, pressure, "taiyi://t6pro/measuring/bloodPressure?action=start")
            // Only the exact two bytes 0xC7 0x11 count as the start frame.
            AppStart.waitFor("the start frame") { band.writtenFrames.any { it.contentEquals(byteArrayOf(0xC7.toByte(), 0x11)) } }
            // The reading frame is fed only after this callback is set, so the reading has a
            // receiver.
            AppStart.waitFor("the measuring") { BandConnection.getInstance()?.bloodPressureCallback != null }
            // 128.toByte() is -128 as a signed byte, so an answer of 128 shows that the reading is
            // decoded as unsigned.
            band.onFrame(byteArrayOf(0xC7.toByte(), 1, 128.toByte(), 82))
            // Only the answer with success 1 counts; any earlier answer is skipped.
            val reading = pressure.await("the reading") { it.optInt("success") == 1 }
            assertEquals(128, reading.getInt("bloodSystolic"))
            assertEquals(82, reading.getInt("bloodDiastolic"))
            AppStart.waitFor("the upload") { server.records(Watch.OPERATOR, "hypertensionHealth").isNotEmpty() }
            val record = server.records(Watch.OPERATOR, "hypertensionHealth")[0]
            // The uploaded record holds the readings as strings, while the page's answer gives
            // them as numbers.
            assertEquals("128", record.get("bloodSystolic").asString)
            assertEquals("82", record.get("bloodDiastolic").asString)
            SchemeRouter.dispatch(app, Watch.Answers(), "taiyi://t6pro/measuring/bloodPressure?action=stop")
            AppStart.waitFor("the stop frame") { band.writtenFrames.any { it.contentEquals(byteArrayOf(0xC7.toByte(), 0)) } }

            band.onFrame(byteArrayOf(0xA1.toByte(), 0, 0, 0, 64, 0, 0, 0, 0)) // the band's features
            val oxygen = Watch.Answers()
            SchemeRouter.dispatch(app, oxygen, "taiyi://t6pro/measuring/bloodOxygen?action=start")
            // band.t must be non-null before the reading frame is fed.
            AppStart.waitFor("the oxygen measuring") { band.t != null }
            // The third byte, 97, is expected back as bloodOxygen.
            band.onFrame(byteArrayOf(0x34, 5, 97))
            assertEquals(97, oxygen.await("the oxygen reading") { it.has("bloodOxygen") }.getInt("bloodOxygen"))
        } finally {
            server.stop()
        }
    }
}
