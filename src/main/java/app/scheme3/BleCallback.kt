/*
 * One shared listener serves both the connection path and the band-data path. A connection change
 * updates DeviceConnector and the preference flags, broadcasts the status, and schedules follow-up
 * work on the main thread. Sync frames are parsed into three record buffers, which are touched
 * only under the instance's lock. The end-of-sync frame starts follow-up steps on the main thread,
 * and the sync methods empty the buffers for upload. Waiting callbacks are one-shot: answer clears
 * them after they are told.
 */
package app.scheme3

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.auth.AuthApiHolder
import app.bluetooth.BandConnection
import app.bluetooth.ConnectionListener
import app.device.DeviceConnector
import app.router.SchemeCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.evbelor.hospital.module.home.data.net.request.T6ProOxygenRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProPressureRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProRecordReq
import com.evbelor.hospital.module.home.data.net.request.T6ProStepRecordReq
import com.yc.pedometer.sdk.BandDataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The band's side of the t6pro routes: hears the connection state and the band's frames from the
 * band SDK, tells the scan screen and the RN pages (the `blutooth_connect_status_change` broadcasts,
 * extra "status" 1/0), answers the routes' callbacks, and uploads the records a sync brings.
 *
 * Band frames taken here: `A2 battery`; sync records `B2 01 date steps(2)`, `B2 02 date spo2`,
 * `B2 03 date systolic diastolic` (date = year(2) month day hour minute); `B2 FD` ends a sync;
 * blood-pressure readings `C7 01 …` go to [BandConnection].
 */
class BleCallback private constructor(private val context: Context) : ConnectionListener, BandDataListener {

    object Installer {
        private var instance: BleCallback? = null

        /** The one callback; a null context falls back to the application. */
        @JvmStatic
        @Synchronized
        fun install(context: Context?): BleCallback {
            // Only the first call's context counts, and later contexts are ignored. The
            // application context is stored so no activity is held.
            return instance ?: BleCallback((context ?: Utils.getApp()).applicationContext).also { instance = it }
        }
    }

    /**
     * A copy-on-write list, so it can be copied and iterated while other calls add to it.
     */
    private val callbacks = CopyOnWriteArrayList<SchemeCallback>()
    /**
     * Filled by onSyncFrame and emptied by take, both inside synchronized(this).
     */
    private val stepRecords = ArrayList<T6ProStepRecordReq>()
    private val oxygenRecords = ArrayList<T6ProOxygenRecordReq>()
    private val pressureRecords = ArrayList<T6ProPressureRecordReq>()

    /** Answered at the next connection change or at the end of a sync. */
    fun addCallback(callback: SchemeCallback?) {
        // A callback that is already waiting is not added again, so it is answered once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun onConnectState(connected: Boolean) {
        DeviceConnector.getInstance(context).setConnected(connected)
        // Any connection result ends the connecting flag. The syncing flag is cleared only on
        // disconnect.
        SPUtils.getInstance().put("key_t6pro_connecting", false)
        if (!connected) {
            SPUtils.getInstance().put("key_t6pro_syncing", false)
        }
        val status = if (connected) 1 else 0
        val broadcasts = LocalBroadcastManager.getInstance(context)
        // The same status goes out under two actions, so receivers of either one hear it.
        broadcasts.sendBroadcast(Intent("blutooth_connect_status_change").putExtra("status", status))
        broadcasts.sendBroadcast(Intent("blutooth_connect_status_change2").putExtra("status", status))
        GlobalScope.launch(Dispatchers.Main) { BleOnResult5Coroutine(this@BleCallback) }
    }

    override fun onConnectTimeout(type: Int) {
        DeviceConnector.getInstance(context).setConnected(false)
        SPUtils.getInstance().put("key_t6pro_connecting", false)
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.sendBroadcast(Intent("blutooth_connect_status_change").putExtra("status", 0))
        broadcasts.sendBroadcast(Intent("blutooth_connect_status_change2").putExtra("status", 0))
        GlobalScope.launch(Dispatchers.Main) { BleOnResult6Coroutine(this@BleCallback) }
    }

    override fun onFrame(frame: ByteArray) {
        if (frame.isEmpty()) return
        when (frame[0]) {
            // The second byte is read unsigned, for example 0xFF stored as 255 rather than -1.
            0xA2.toByte() -> if (frame.size >= 2) {
                DeviceConnector.getInstance(context).prefs.edit().putInt("ble_battery_value", frame[1].toInt() and 255).apply()
            }
            0xC7.toByte() -> BandConnection.getInstance()?.onFrame(frame)
            // A lone B2 byte is dropped, because byte 1 is needed to tell the record kind.
            0xB2.toByte() -> if (frame.size >= 2) onSyncFrame(frame)
        }
    }

    private fun onSyncFrame(frame: ByteArray) {
        // Reads byte i unsigned, as a value from 0 to 255.
        fun u(i: Int) = frame[i].toInt() and 255
        if (frame[1] == 0xFD.toByte()) {
            GlobalScope.launch(Dispatchers.Main) {
                ResultCoroutine(this@BleCallback)()
                onResultEight(this@BleCallback)
                onResultNine(this@BleCallback)
                BleOnResult7Coroutine(this@BleCallback)
            }
            return
        }
        // Record frames need bytes 2 to 7 for the time plus at least one value byte; shorter ones
        // are dropped.
        if (frame.size < 9) return
        // The year is two bytes, high then low, for example 0x01 0x02 gives 258; the seconds are
        // always 00.
        val time = String.format(
            Locale.US, "%04d-%02d-%02d %02d:%02d:00", (u(2) shl 8) or u(3), u(4), u(5), u(6), u(7)
        )
        synchronized(this) {
            when (frame[1].toInt()) {
                // Steps take two bytes, high then low, for example 0x01 0x2C gives 300, so a frame
                // of at least 10 bytes is needed. Oxygen below needs only byte 8.
                1 -> if (frame.size >= 10) stepRecords.add(T6ProStepRecordReq((u(8) shl 8) or u(9), time))
                2 -> oxygenRecords.add(T6ProOxygenRecordReq(u(8), time))
                3 -> if (frame.size >= 10) pressureRecords.add(T6ProPressureRecordReq(time, u(8).toString(), u(9).toString()))
            }
        }
    }

    private fun answer(data: JSONObject) {
        // The list is copied and cleared before any callback runs, so a callback added from inside
        // onResult waits for the next answer.
        val pending = ArrayList(callbacks)
        callbacks.clear()
        pending.forEach { it.onResult(0, "", data) }
    }

    /** Answers the waiting callbacks with the connection and sync state. */
    suspend fun handleResult() {
        val data = JSONObject()
        data.put("isConnected", if (DeviceConnector.getInstance(context).isConnected()) 1 else 0)
        data.put("isSync", if (SPUtils.getInstance().getBoolean("key_t6pro_syncing")) 1 else 0)
        answer(data)
    }

    /** The sync is over: the setters work again, and the waiting callbacks hear {"sync":1}. */
    suspend fun finishResult() {
        SPUtils.getInstance().put("key_t6pro_syncing", false)
        answer(JSONObject().put("sync", 1))
    }

    /**
     * Swaps out a buffer's contents under the lock, so frames that arrive during an upload collect
     * in the emptied buffer for a later sync.
     */
    private fun <T> take(records: ArrayList<T>): List<T> = synchronized(this) {
        ArrayList(records).also { records.clear() }
    }

    suspend fun syncStepData() {
        val records = take(stepRecords)
        // An empty buffer sends no request.
        if (records.isEmpty()) return
        // If the step upload fails, the taken records are put back at the front, so the next sync
        // sends them again ahead of newer ones.
        flow { emit(AuthApiHolder.authApi.saveStepRecords(T6ProRecordReq(records))) }
            .flowOn(Dispatchers.IO)
            .catch { synchronized(this@BleCallback) { stepRecords.addAll(0, records) } }
            .collect(StepSyncCollector())
    }

    suspend fun syncPressureData() {
        val records = take(pressureRecords)
        if (records.isEmpty()) return
        flow { emit(uploadPressureData(records)) }
            .flowOn(Dispatchers.IO)
            .catch { UploadPressureDataErrorHandler(this, it) }
            .collect(PressureSyncCollector)
    }

    suspend fun syncOxygenData() {
        val records = take(oxygenRecords)
        if (records.isEmpty()) return
        flow { emit(uploadOxygenData(records)) }
            .flowOn(Dispatchers.IO)
            .catch { UploadOxygenDataErrorHandler(this, it) }
            .collect(OxygenSyncCollector)
    }
}
