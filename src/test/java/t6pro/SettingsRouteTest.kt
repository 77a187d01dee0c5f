/*
 * Sets up a bound, connected band with config defaults, and gives the server a height of 175 and a
 * weight of 68. Each setting route is then dispatched, and the test waits for that route's exact
 * frame. The SOS route completes only after the band acknowledges it. The pair route is dispatched
 * with no answer sink. Finally, the query's answer is compared both to the saved preference and to
 * the value of each changed setting.
 */
package t6pro

import app.router.SchemeRouter
import com.blankj.utilcode.util.SPUtils
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.AppStart
import testing.Watch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The `t6pro/setting/...` routes send each setting's frame to the band and save it under
 * `key_t6pro_setting` (first filled from the `t6proSettings` config); `setting/query` reads them
 * back with the patient's height and weight from the server; `setting/bluetoothPair` asks to bond a
 * band that is not bonded.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRouteTest {

    /**
     * Whitespace is stripped so the config is compact JSON. Its heighCM 170 and weightKG 70 differ
     * from the server's 175 and 68, and the query must return the server's values.
     */
    private val defaults = """{"heighCM":"170","weightKG":"70","handlight":"1","sportTarget":"10000",
        "hrm":{"autoTest":true,"maxHeart":"180"},
        "bloodOxygen":{"autoTest":false,"startTime":"00:00","endTime":"23:59","testTime":"60"},
        "drinkWater":{"interval":60,"siesta":true,"open":true,"startTime":"10:00","endTime":"20:00"},
        "sitRemind":{"interval":60,"siesta":true,"open":true,"startTime":"10:00","endTime":"20:00"},
        "sosInfo":{"name":"","number":""}}""".replace(Regex("\\s"), "")

    /**
     * Takes Ints so that bytes above 127 can be written plainly; each one is narrowed with toByte,
     * so 0xA9 becomes -87.
     */
    private fun frame(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun eachSettingIsSentSavedAndReadBack() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            server.setHealthBase(Watch.PATIENT, "175", "68")
            Watch.config(server, "t6proSettings" to defaults)
            val band = Watch.connected()
            val app = RuntimeEnvironment.getApplication()
            // Waits until the band has received the route's exact frame, for example 0x34 4 1 8 0
            // 20 30 for bloodOxygen, where autoTest=true appears as 1 and 08:00 and 20:30 as hour
            // and minute pairs. With answered set to false, as for sitRemind and drinkWater, only
            // the frame is checked.
            fun set(route: String, frame: ByteArray, answered: Boolean = true) {
                val answers = Watch.Answers()
                SchemeRouter.dispatch(app, answers, "taiyi://t6pro/setting/$route")
                AppStart.waitFor("the frame of $route") { band.writtenFrames.any { it.contentEquals(frame) } }
                if (answered) answers.await(route) { it.optInt("success") == 1 }
            }

            set("heartRate?autoTest=false&maxHeart=150", frame(0xF7, 2))
            set("bloodOxygen?autoTest=true&startTime=08:00&endTime=20:30&testTime=300", frame(0x34, 4, 1, 8, 0, 20, 30))
            set("sitRemind?open=true&interval=45&startTime=09:00&endTime=18:00&siesta=false", frame(0xD3, 1, 45, 2, 3, 1, 0), false)
            set("drinkWater?open=false&interval=90&startTime=10:00&endTime=19:30&siesta=true",
                frame(0xD4, 0, 90, 2, 3, 1, 0, 10, 0, 19, 30, 1), false)
            set("step?target=8000", frame(0xA9, 170, 70, 0, 0, 0x1F, 0x40, 1, 1, 150))
            set("handlight?open=false", frame(0xA9, 170, 70, 0, 0, 0x1F, 0x40, 0, 1, 150))

            // The step frame carries 8000 as 0x1F 0x40, high byte first, after 170 and 70, the
            // config's height and weight. The handlight frame is the same except that the byte
            // after the target is 0 for open=false.
            val sos = Watch.Answers()
            SchemeRouter.dispatch(app, sos, "taiyi://t6pro/setting/sos?name=Li&number=13900000000")
            // The contact frame is matched only by its 0x6C lead byte and a length above 7, not by
            // its full bytes.
            AppStart.waitFor("the SOS frame") { band.writtenFrames.any { it.size > 7 && it[0] == 0x6C.toByte() } }
            // The route's answer with success 1 comes only after this acknowledgement.
            band.onFrame(frame(0x6C, 1)) // the band took the contact
            sos.await("the SOS setting") { it.optInt("success") == 1 }

            // the band is not bonded: the pair route asks for the bond (its worker's failures are caught here)
            val failures = CopyOnWriteArrayList<Throwable>()
            Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
            // A null answer sink means nothing is awaited for this route.
            SchemeRouter.dispatch(app, null, "taiyi://t6pro/setting/bluetoothPair")

            val query = Watch.Answers()
            SchemeRouter.dispatch(app, query, "taiyi://t6pro/setting/query")
            val read = query.await("the settings") { it.has("hrm") }
            // Checked only after the query has answered, so a pair failure raised before then is
            // counted.
            assertEquals(listOf<Throwable>(), failures)
            val saved = JSONObject(SPUtils.getInstance().getString("key_t6pro_setting"))
            // The whole answer must equal what is stored, so the saved settings already hold the
            // server's height and weight.
            assertEquals(saved.toString(), read.toString())
            assertEquals("175", read.getString("heighCM"))
            assertEquals("68", read.getString("weightKG"))
            assertEquals("150", read.getJSONObject("hrm").getString("maxHeart"))
            assertEquals(false, read.getJSONObject("hrm").getBoolean("autoTest"))
            assertEquals("300", read.getJSONObject("bloodOxygen").getString("testTime"))
            assertEquals("08:00", read.getJSONObject("bloodOxygen").getString("startTime"))
            assertEquals(45, read.getJSONObject("sitRemind").getInt("interval"))
            assertEquals(false, read.getJSONObject("sitRemind").getBoolean("siesta"))
            assertEquals(false, read.getJSONObject("drinkWater").getBoolean("open"))
            assertEquals("19:30", read.getJSONObject("drinkWater").getString("endTime"))
            assertEquals("8000", read.getString("sportTarget"))
            // After open=false, handlight is read back as "-1", not "0".
            assertEquals("-1", read.getString("handlight"))
            assertEquals("13900000000", read.getJSONObject("sosInfo").getString("number"))
        } finally {
            server.stop()
        }
    }
}
