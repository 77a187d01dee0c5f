package t6pro

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Watch

/** The scan screen of a user without a watch lists the bands the LE scan finds under the configured names, each once. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun listsTheBandsWithTheConfiguredNames() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            Watch.config(server, "t6proBluNames" to "[\"TYGJ T6Pro\"]")
            Watch.home(bound = false)
            val scan = Robolectric.buildActivity(
                T6ProScanActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), T6ProScanActivity::class.java).putExtra("connectedAction", "")
            ).setup().get()

            val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
            AppStart.waitFor("the LE scan") { adapter.leScanCallbacks.isNotEmpty() }
            val found = adapter.singleLeScanCallback
            fun band(mac: String, name: String) = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                .also { shadowOf(it).setName(name) }
            found.onLeScan(band(Watch.MAC, "TYGJ T6Pro"), -60, ByteArray(0))
            found.onLeScan(band("C4:7F:0E:00:00:01", "T6Pro"), -60, ByteArray(0)) // a default name, not configured
            found.onLeScan(band("C4:7F:0E:00:00:02", "Mi Band"), -70, ByteArray(0))
            found.onLeScan(band(Watch.MAC, "TYGJ T6Pro"), -58, ByteArray(0)) // the same band again
            AppStart.waitFor("the list") { scan.deviceList().isNotEmpty() }

            assertEquals(listOf(Watch.MAC), scan.deviceList().map { it.address })
            assertEquals(View.VISIBLE, scan.binding.rvDevices.visibility)
        } finally {
            server.stop()
        }
    }
}
