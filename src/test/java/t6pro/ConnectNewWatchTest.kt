/*
 * Both tests go through connectFoundBand, which feeds one LE result to the scan screen and clicks
 * connect on the first row of the list. The first test then has the band connect and waits for the
 * H5 bind page carrying Watch.MAC. The second test binds the address to another account's patient
 * first. It then expects a tip dialog, no GATT connection, and a request to the server's isBind
 * endpoint.
 */
package t6pro

import android.bluetooth.BluetoothAdapter
import android.view.View
import app.constants.Constants
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.webview.model.H5RouterModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.dialog.CustomDialog
import android.widget.TextView
import org.junit.Assert.assertEquals
import testing.AppStart
import testing.Watch

/** A band found by the scan: a new (unbound) watch is connected and its status broadcast opens the bind page; another user's is refused. */
@RunWith(RobolectricTestRunner::class)
class ConnectNewWatchTest {

    /**
     * Returns the scan screen so the caller can check that it finishes.
     */
    private fun connectFoundBand(): T6ProScanActivity {
        val scan = Watch.scanScreen()
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        // onLeScan can be fed only after the screen has registered its LE scan callback.
        AppStart.waitFor("the LE scan") { adapter.leScanCallbacks.isNotEmpty() }
        val band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Watch.MAC)
        // No t6proBluNames config is set in these tests, and this name is expected to pass the
        // screen's filter.
        shadowOf(band).setName("T6Pro")
        adapter.singleLeScanCallback.onLeScan(band, -60, ByteArray(0))

        val list = scan.binding.rvDevices
        // A RecyclerView has no view holders until it is measured and laid out. Without this step,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_connect).performClick()
        return scan
    }

    @Test
    fun aNewWatchOpensTheBindPage() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            Watch.home(bound = false)
            val app = RuntimeEnvironment.getApplication()
            val scan = connectFoundBand()

            Watch.bandConnects(Watch.MAC)
            // For example, Watch.MAC becomes the deviceSn query value after the H5 base URL and
            // the smart-watch path.
            val bindPage = "${Constants.H5_URL}smart-watch/#/device/device-user?deviceSn=${Watch.MAC}"
            AppStart.waitFor("the bind page") {
                generateSequence { shadowOf(app).nextStartedActivity }.any {
                    (it.getSerializableExtra("model") as? H5RouterModel)?.url == bindPage
                }
            }
            assertTrue(scan.isFinishing)
        } finally {
            server.stop()
        }
    }

    /** A watch another user has bound is not connected: the screen says so. */
    @Test
    fun anotherUsersWatchIsRefused() {
        val server = AppStart.server()
        try {
            Watch.user(server)
            // The address is bound to patient P10002 of a second account, not to Watch.PATIENT.
            server.addAccount("10002", "13800000002")
            server.addDevice("P10002", Watch.MAC)
            Watch.home(bound = false)
            connectFoundBand()

            // The tip is shown in a CustomDialog, so the wait lasts until the latest dialog is
            // that type and is showing.
            AppStart.waitFor("the tip") { (ShadowDialog.getLatestDialog() as? CustomDialog)?.isShowing == true }
            val tip = ShadowDialog.getLatestDialog().findViewById<TextView>(com.evbelor.commonui.R.id.tv_message)
            assertEquals("解除绑定后才能重新绑定", tip.text.toString())
            val band = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Watch.MAC)
            // The refusal comes before any connection attempt, so no GATT was opened for the band.
            assertTrue(shadowOf(band).bluetoothGatts.isEmpty())
            assertTrue(server.requests().any { it.path.endsWith("regular/isBind") })
        } finally {
            server.stop()
        }
    }
}
