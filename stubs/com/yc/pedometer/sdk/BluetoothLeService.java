package com.yc.pedometer.sdk;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.bluetooth.ConnectionListener;
import app.launch.LaunchCallback;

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

    // --- The band connection and its frames (the t6pro route) ---

    /** The band's serial service: frames are written to RX and arrive as notifications on TX. */
    public static final UUID SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX_UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX_UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /** Hands the band's frames and connection state on to the app. */
    public BandDataParser f = new BandDataParser();
    /** Told of the reading while blood oxygen is measured. */
    public OxygenListener t;
    /** Told when the band took the SOS contacts. */
    public LaunchCallback V0;
    /** Every frame written to the band, oldest first. */
    public final List<byte[]> writtenFrames = new ArrayList<>();

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            boolean connected = newState == BluetoothProfile.STATE_CONNECTED;
            synchronized (s0_3) {
                t0 = false;
                s0_3.notifyAll();
            }
            if (connected) {
                b1 = gatt;
                gatt.discoverServices();
            } else if (b1 == gatt) {
                b1 = null;
            }
            f.onConnectState(connected);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service != null && service.getCharacteristic(TX_UUID) != null) {
                gatt.setCharacteristicNotification(service.getCharacteristic(TX_UUID), true);
            }
            write(new byte[] {BandDataParser.FEATURES}); // the feature query
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onFrame(characteristic.getValue());
        }
    };

    /** Connects the band with this MAC address; false when Bluetooth is off or the address is invalid. */
    public boolean connect(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        return device.connectGatt(this, false, gattCallback) != null;
    }

    /** Writes one frame to the band; false when no band is connected. */
    @SuppressWarnings("deprecation")
    public boolean write(byte[] frame) {
        writtenFrames.add(frame);
        BluetoothGatt gatt = b1;
        if (gatt == null) {
            return false;
        }
        BluetoothGattService service = gatt.getService(SERVICE_UUID);
        BluetoothGattCharacteristic rx = service == null ? null : service.getCharacteristic(RX_UUID);
        if (rx == null) {
            return false;
        }
        rx.setValue(frame);
        return gatt.writeCharacteristic(rx);
    }

    /** A frame the band sent. */
    public void onFrame(byte[] frame) {
        f.parse(this, frame);
    }
}
