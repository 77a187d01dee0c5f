package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.bluetooth.DeviceCallback;
import app.bluetooth.ServiceStatusCallback;

/**
 * Stand-in for the wrist-band vendor SDK's service operator (com.yc.pedometer.sdk, obfuscated as
 * a_2; served by no registry). Plain device stand-in: it binds {@link BluetoothLeService}, reports
 * the binding to {@link #h}, and hands each device that an LE scan through {@link #g} finds to
 * {@link #e}. Fields keep the SDK's obfuscated names the app reads.
 */
public class a_2 {
    /** The shared operator. */
    public static a_2 i;

    /** Application context. */
    public Context a;
    /** The bound service, null until bound. */
    public BluetoothLeService b;
    /** Whether the service is bound. */
    public boolean c;
    /** The Bluetooth adapter the scan uses. */
    public BluetoothAdapter d;
    /** Gets the devices a scan finds. */
    public DeviceCallback e;
    /** The binding to BluetoothLeService. */
    public ServiceConnection f = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service instanceof BluetoothLeService.LocalBinder) {
                b = ((BluetoothLeService.LocalBinder) service).getService();
            }
            if (h != null) {
                h.onServiceBound();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
        }
    };
    /** The LE scan callback: hands each found device to {@link #e}. */
    public BluetoothAdapter.LeScanCallback g = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (e != null) {
                e.onDeviceFound(device);
            }
        }
    };
    /** Told when the service is bound. */
    public ServiceStatusCallback h;

    public a_2(Context context) {
        a = context;
        c = context.bindService(new Intent(context, BluetoothLeService.class), f, Context.BIND_AUTO_CREATE);
    }

    /** Drops the band connection. */
    public void b() {
        if (b != null) {
            b.disconnect();
        }
    }
}
