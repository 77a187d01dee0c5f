package app.bluetooth;

/** Told when a band connection attempt of the given type waited out its time. */
public interface ConnectionListener {
    void onConnectTimeout(int type);
}
