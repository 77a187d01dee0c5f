package app.bluetooth;

import android.content.Context;

/**
 * Hands the band's blood-pressure frames ({@code C7 01 systolic diastolic}) to the listener the
 * measuring route set.
 */
public final class BandConnection {
    private static BandConnection instance;

    public final Context context;
    public BloodPressureListener bloodPressureCallback;

    public BandConnection(Context context) {
        this.context = context;
    }

    public static BandConnection getInstance() {
        return instance;
    }

    public static void setInstance(BandConnection connection) {
        instance = connection;
    }

    /** A frame from the band; only blood-pressure readings are taken. */
    public void onFrame(byte[] frame) {
        if (frame.length >= 4 && frame[0] == (byte) 0xC7 && frame[1] == 1 && bloodPressureCallback != null) {
            bloodPressureCallback.onBloodPressure(frame[2] & 0xFF, frame[3] & 0xFF);
        }
    }
}
