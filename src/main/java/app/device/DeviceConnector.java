package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The band connection state (for this run of the app) and the values the band reported (battery,
 * longest frame), kept in the "band_device" preferences.
 */
public final class DeviceConnector {
    private static DeviceConnector instance;

    public final SharedPreferences prefs;
    private volatile boolean connected;

    private DeviceConnector(Context context) {
        prefs = context.getSharedPreferences("band_device", Context.MODE_PRIVATE);
    }

    /** A null context falls back to the application. */
    public static synchronized DeviceConnector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceConnector((context != null ? context : Utils.getApp()).getApplicationContext());
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
