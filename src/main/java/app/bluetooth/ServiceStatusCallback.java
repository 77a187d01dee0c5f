package app.bluetooth;

/** Told when the band SDK's BluetoothLeService is bound. */
public interface ServiceStatusCallback {
    void onServiceBound();
}
