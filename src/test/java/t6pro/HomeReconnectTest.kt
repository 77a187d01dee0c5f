/*
 * Opens home with Bluetooth off and a watch bound on the server. It then turns the adapter on,
 * sends the system's state broadcast, lets the band connect, and waits until DeviceConnector
 * reports a connection.
 */
package t6pro

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import app.device.DeviceConnector
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.Watch

/** Home opened with Bluetooth off: when Bluetooth turns on, home reconnects the saved watch. */
@RunWith(RobolectricTestRunner::class)
class HomeReconnectTest {

    @Test
    fun bluetoothOnReconnectsTheSavedWatch() {
        val server = AppStart.server()
        try {
            Watch.user(server, bluetoothOn = false)
            server.addDevice(Watch.PATIENT, Watch.MAC)
            Watch.home()
            val app = RuntimeEnvironment.getApplication()

            // The adapter is switched on before the broadcast, so anything the broadcast triggers
            // finds Bluetooth enabled.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
            Watch.bandConnects(Watch.MAC)
            // The looper keeps running until the connector reports true, or waitFor times out.
            AppStart.waitFor("the watch connected") { DeviceConnector.getInstance(app).isConnected() }
        } finally {
            server.stop()
        }
    }
}
