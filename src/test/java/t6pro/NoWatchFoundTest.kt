package t6pro

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.AppStart
import testing.Watch
import java.util.concurrent.TimeUnit

/** A scan that finds no band stops after 10 s and says so, offering a rescan. */
@RunWith(RobolectricTestRunner::class)
class NoWatchFoundTest {

    @Test
    fun theScanEndsWithNoDevice() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            Watch.home(bound = false)
            val scan = Robolectric.buildActivity(
                T6ProScanActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), T6ProScanActivity::class.java).putExtra("connectedAction", "")
            ).setup().get()
            val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
            AppStart.waitFor("the LE scan") { adapter.leScanCallbacks.isNotEmpty() }

            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            assertTrue(adapter.leScanCallbacks.isEmpty())
            assertEquals("暂无搜索到设备", scan.binding.tvSearchTip.text.toString())
            assertEquals(View.VISIBLE, scan.binding.tvRescan.visibility)
            assertTrue(scan.deviceList().isEmpty())
        } finally {
            server.stop()
        }
    }
}
