/*
 * Drives the connect route while Bluetooth is reported off, then checks three outcomes in turn:
 * the page's answer, the local status broadcast, and whether any GATT connection was opened to the
 * watch's address. A receiver on the app's LocalBroadcastManager collects every status value into
 * a list, so the last checks can tell a single broadcast from several.
 */
package t6pro

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.router.SchemeRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Watch

/** With Bluetooth off, `t6pro/device/connect` starts no connection: the page hears not connected, the status broadcast says 0. */
@RunWith(RobolectricTestRunner::class)
class BluetoothOffTest {

    @Test
    fun connectWithBluetoothOffAnswersNotConnected() {
        val server = AppStart.server()
        try {
            Watch.user(server, bluetoothOn = false)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            Watch.home()
            val app = RuntimeEnvironment.getApplication()
            val statuses = mutableListOf<Int>()
            // Registered before the dispatch so that a broadcast sent while the route runs is not
            // missed. A broadcast without a status extra is recorded as -1.
            LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent) {
                    statuses.add(intent.getIntExtra("status", -1))
                }
            }, IntentFilter("blutooth_connect_status_change"))

            val answers = Watch.Answers()
            SchemeRouter.dispatch(app, answers, "taiyi://t6pro/device/connect")
            assertEquals(0, answers.await("the answer") { it.has("isConnected") }.getInt("isConnected"))
            // The broadcast can arrive after the answer, so the main looper keeps running until it
            // does.
            AppStart.waitFor("the status broadcast") { statuses.isNotEmpty() }
            // Expecting a list holding exactly one 0 also rules out a later connected status.
            assertEquals(listOf(0), statuses)
            assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Watch.MAC)).bluetoothGatts.isEmpty())
        } finally {
            server.stop()
        }
    }
}
