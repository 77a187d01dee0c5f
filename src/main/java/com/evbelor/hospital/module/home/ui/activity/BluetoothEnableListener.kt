/*
 * After permission is granted, asks the system to turn Bluetooth on if it is off, or connects
 * through the activity if it is already on; denial is ignored.
 */
package com.evbelor.hospital.module.home.ui.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import app.core.PermissionHelper

class BluetoothEnableListener(private val activity: HomeActivity) : PermissionHelper.PermissionResultListener {
    override fun onGranted() {
        // Devices with no default adapter return early and nothing happens.
        val isNoBlue = BluetoothAdapter.getDefaultAdapter()?.isEnabled?.not() ?: return
        if (isNoBlue) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            activity.activityLauncher?.launch(enableBtIntent)
        } else {
            activity.connectDevice()
        }
    }

    override fun onDenied() = Unit
}
