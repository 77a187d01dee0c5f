package testing

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.location.LocationManager
import app.config.ConfigManager
import app.router.SchemeCallback
import com.evbelor.hospital.module.home.ui.activity.HomeActivity
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity
import com.evbelor.initialize.ConfigModuleInit
import com.yc.pedometer.sdk.BluetoothLeService
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.blankj.utilcode.util.SPUtils
import server.BackendServer
import java.util.concurrent.CopyOnWriteArrayList

/** The watch tests' user, phone and band: a logged-in user at home, Bluetooth, the band answering the GATT connect. */
object Watch {
    const val OPERATOR = "10001"
    const val PATIENT = "P10001"
    const val MAC = "C4:7F:0E:11:22:33"

    /** The user has agreed to the privacy notice and is logged in; Bluetooth (on or off) and location are on, the permissions granted. */
    fun user(server: BackendServer, bluetoothOn: Boolean = true) {
        AppStart.agreedToPrivacy()
        AppStart.loggedIn(server, OPERATOR)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** Config values the server publishes, fetched as the start's config step does. */
    fun config(server: BackendServer, vararg values: Pair<String, String>) {
        values.forEach { server.putConfig(it.first, it.second) }
        ConfigModuleInit.initialize(RuntimeEnvironment.getApplication())
        AppStart.waitFor("the config") { values.all { ConfigManager.getConfig(it.first) == it.second } }
    }

    /**
     * The home screen (it starts the band SDK), once the SDK's service is bound and, for a user
     * with a bound watch, home has saved its MAC and asked for the Bluetooth permissions.
     */
    fun home(bound: Boolean = true): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java))
            .setup().get()
        AppStart.waitFor("the band service") { HomeActivity.bleSdk?.b != null }
        if (bound) AppStart.waitFor("the saved watch") { SPUtils.getInstance().getString("key_t6pro_mac_user$OPERATOR") == MAC }
        ShadowLooper.idleMainLooper()
        return home
    }

    /** The watch scan screen, as its route opens it (T6ProScanActivity.Starter, no connectedAction). */
    fun scanScreen(): T6ProScanActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(T6ProScanActivity::class.java, Intent(app, T6ProScanActivity::class.java).putExtra("connectedAction", ""))
            .setup().get()
    }

    /** The band with this MAC answers the GATT connect the app started; its service. */
    fun bandConnects(mac: String = MAC): BluetoothLeService {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
        AppStart.waitFor("the GATT connect to $mac") { shadowOf(device).bluetoothGatts.isNotEmpty() }
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        return HomeActivity.bleSdk!!.b
    }

    /** Home with the bound watch connected through the connect route. */
    fun connected(): BluetoothLeService {
        home()
        val answers = Answers()
        app.router.SchemeRouter.dispatch(RuntimeEnvironment.getApplication(), answers, "taiyi://t6pro/device/connect")
        val band = bandConnects()
        answers.await("connected") { it.optInt("isConnected") == 1 }
        return band
    }

    /** A page's route callback: the answers it got. */
    class Answers : SchemeCallback {
        val list = CopyOnWriteArrayList<JSONObject>()

        override fun onResult(code: Int, msg: String, data: JSONObject?) {
            list.add(data ?: JSONObject().put("code", code).put("msg", msg))
        }

        fun await(what: String, match: (JSONObject) -> Boolean): JSONObject {
            AppStart.waitFor(what) { list.any(match) }
            return list.first(match)
        }
    }
}
