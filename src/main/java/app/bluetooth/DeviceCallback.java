/*
 * Callback through which a found Bluetooth device is passed on to a listener.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceCallback {
    void onDeviceFound(BluetoothDevice device);
}
