package t6pro

import app.router.SchemeRouter
import com.blankj.utilcode.util.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.Watch
import java.util.Calendar

/**
 * `t6pro/device/sync` of a bound watch asks the band for its records since the bind date (the
 * date command of a band with the date feature, bit 8192); the records the band sends are
 * uploaded to the server when the band ends the sync, and the page hears `sync` 1.
 */
@RunWith(RobolectricTestRunner::class)
class SyncRouteTest {

    private fun frame(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun syncUploadsTheBandsRecords() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            val band = Watch.connected()
            band.onFrame(frame(0xA1, 0, 0, 0x20, 0, 0, 0, 0, 0)) // the band's features: dates in commands

            val sync = Watch.Answers()
            SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), sync, "taiyi://t6pro/device/sync")
            val bound = Calendar.getInstance().apply { timeInMillis = SPUtils.getInstance().getString("key_t6pro_bind_time").toLong() }
            val year = bound.get(Calendar.YEAR)
            val dateCommand = frame(0xB2, 0xFA, year shr 8, year and 255, bound.get(Calendar.MONTH) + 1, bound.get(Calendar.DAY_OF_MONTH), 0, 0)
            AppStart.waitFor("the date command") { band.writtenFrames.any { it.contentEquals(dateCommand) } }

            band.onFrame(frame(0xB2, 1, 0x07, 0xEA, 12, 16, 8, 0, 0x0F, 0xA0)) // 4000 steps
            band.onFrame(frame(0xB2, 2, 0x07, 0xEA, 12, 16, 9, 0, 97)) // SpO2 97 %
            band.onFrame(frame(0xB2, 3, 0x07, 0xEA, 12, 16, 10, 30, 128, 82)) // 128/82
            band.onFrame(frame(0xB2, 0xFD)) // end of the sync
            sync.await("the end of the sync") { it.optInt("sync") == 1 }
            AppStart.waitFor("the uploads") {
                listOf("step", "oxyhemoglobin", "hypertensionHealth").all { server.records(Watch.OPERATOR, it).isNotEmpty() }
            }
            val steps = server.records(Watch.OPERATOR, "step")[0]
            assertEquals(4000, steps.get("stepsTotal").asInt)
            assertEquals("2026-12-16 08:00:00", steps.get("time").asString)
            assertEquals(97, server.records(Watch.OPERATOR, "oxyhemoglobin")[0].get("value").asInt)
            val pressure = server.records(Watch.OPERATOR, "hypertensionHealth")[0]
            assertEquals("2026-12-16 10:30:00", pressure.get("bloodTime").asString)
            assertEquals("128", pressure.get("bloodSystolic").asString)
            assertFalse(SPUtils.getInstance().getBoolean("key_t6pro_syncing"))
        } finally {
            server.stop()
        }
    }
}
