package com.yc.pedometer.sdk;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.bluetooth.ConnectionListener;

/**
 * Stand-in for the wrist-band vendor SDK's BluetoothLeService (com.yc.pedometer.sdk; served by no
 * registry). Plain device stand-in: the bound service holding the band's GATT connection. Fields
 * and methods keep the SDK's obfuscated names the app uses.
 */
public class BluetoothLeService extends Service {
    /** The band's GATT connection, null when none. */
    public static BluetoothGatt b1;

    /** Lock the connect-timeout wait holds. */
    public final Object s0_3 = new Object();
    /** Set while a connect attempt may still time out. */
    public volatile boolean t0;
    /** Told when a connect attempt times out. */
    public ConnectionListener i;

    private int timeoutMillis;
    private int timeoutType;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The SDK's preparation before a scan; a plain stand-in has nothing to prepare. */
    public void N() {
    }

    /** Sets the connect timeout (ms) and its type for the next connect. */
    public void O(int millis, int type) {
        timeoutMillis = millis;
        timeoutType = type;
    }

    /** Drops the GATT connection. */
    public void disconnect() {
        if (b1 != null) {
            b1.disconnect();
        }
    }
}
