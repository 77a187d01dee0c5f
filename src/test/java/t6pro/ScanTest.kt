/*
 * JUnit makes a new instance for each test, so the server and the shadow adapter in the fields are
 * created per test. The @Before method sets up a user without a watch, and @After stops that
 * server. The tests either feed LE results by hand through the single registered scan callback, or
 * advance the main looper's clock so the scan times out.
 */
package t6pro

import android.bluetooth.BluetoothAdapter
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.AppStart
import testing.Watch
import java.util.concurrent.TimeUnit

/** The scan screen of a user without a watch. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    /**
     * Created when the instance is constructed, before userWithoutAWatch runs.
     */
    private val server = AppStart.server()
    private val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())

    @Before
    fun userWithoutAWatch() = Watch.user(server)

    @After
    fun stop() = server.stop()

    /** The LE scan's bands under the configured names are listed, each once. */
    @Test
    fun listsTheBandsWithTheConfiguredNames() {
        Watch.config(server, "t6proBluNames" to "[\"TYGJ T6Pro\"]")
        Watch.home(bound = false)
        val scan = Watch.scanScreen()

        AppStart.waitFor("the LE scan") { adapter.leScanCallbacks.isNotEmpty() }
        val found = adapter.singleLeScanCallback
        fun band(mac: String, name: String) = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
            .also { shadowOf(it).setName(name) }
        // Four results come in: Watch.MAC under the configured name, a default name that is not
        // configured, an unrelated name, and Watch.MAC again. Only the first passes the name
        // filter, and the repeat of the same address is dropped, which leaves one entry.
        found.onLeScan(band(Watch.MAC, "TYGJ T6Pro"), -60, ByteArray(0))
        found.onLeScan(band("C4:7F:0E:00:00:01", "T6Pro"), -60, ByteArray(0)) // a default name, not configured
        found.onLeScan(band("C4:7F:0E:00:00:02", "Mi Band"), -70, ByteArray(0))
        found.onLeScan(band(Watch.MAC, "TYGJ T6Pro"), -58, ByteArray(0)) // the same band again
        // The list is filled from looper callbacks, so it may still be empty right after the
        // results are fed.
        AppStart.waitFor("the list") { scan.deviceList().isNotEmpty() }

        assertEquals(listOf(Watch.MAC), scan.deviceList().map { it.address })
        assertEquals(View.VISIBLE, scan.binding.rvDevices.visibility)
    }

    /** A scan that finds no band stops after 10 s and says so, offering a rescan. */
    @Test
    fun theScanEndsWithNoDevice() {
        Watch.home(bound = false)
        val scan = Watch.scanScreen()
        AppStart.waitFor("the LE scan") { adapter.leScanCallbacks.isNotEmpty() }

        // Advances the main looper's clock by 10 s, so the screen's timeout runs without a real
        // wait.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        // An empty callback list means the LE scan was stopped.
        assertTrue(adapter.leScanCallbacks.isEmpty())
        assertEquals("暂无搜索到设备", scan.binding.tvSearchTip.text.toString())
        assertEquals(View.VISIBLE, scan.binding.tvRescan.visibility)
        assertTrue(scan.deviceList().isEmpty())
    }
}
