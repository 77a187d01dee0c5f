package app.runnable

import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.room.RoomDatabase
import com.evbelor.hospital.module.home.data.bean.BleDevices
import com.evbelor.hospital.module.home.ui.activity.T6ProScanActivity

/** Runs one of several posted tasks, chosen by [kind]. */
class MixedRunnable : Runnable {
    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    /**
     * Payload holds the database's query callback and target holds the query, the reverse of their
     * names. Kind 1 reads them in that order.
     */
    constructor(queryCallback: RoomDatabase.QueryCallback, query: String) {
        kind = 1
        this.payload = queryCallback
        this.target = query
    }

    private val kind: Int
    private val target: Any?
    private val payload: Any?

    override fun run() {
        when (kind) {
            // Strict mode's death penalty: log the violation for the fragment named by target, then throw it.
            0 -> {
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${target as String}", payload as Violation)
                throw payload
            }
            // A statement run without arguments is reported to the query callback.
            1 -> (payload as RoomDatabase.QueryCallback).onQuery(target as String, emptyList())
            else -> {
                // A null device, or one with an empty name, is ignored.
                val device = target as BluetoothDevice?
                val activity = payload as T6ProScanActivity
                if (device != null && !TextUtils.isEmpty(device.name)) {
                    // Only devices whose name appears in deviceNames are shown. The empty view is
                    // hidden on the first match.
                    val it: Iterator<*> = activity.deviceNames.iterator()
                    while (it.hasNext()) {
                        if (device.name == it.next()) {
                            activity.binding.emptyView.setVisibility(View.GONE)
                            activity.binding.resultView.setVisibility(View.VISIBLE)
                            val devices = BleDevices(device.name, device.address)
                            // Replace any earlier entry with the same address
                            val it2: MutableListIterator<*> = activity.deviceList().listIterator()
                            while (it2.hasNext()) {
                                val remover = it2.next() as BleDevices
                                if (devices.address == remover.address) it2.remove()
                            }
                            activity.deviceList().add(devices)
                            activity.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
