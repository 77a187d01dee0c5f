package com.yc.pedometer.sdk;

/**
 * Stand-in for the wrist-band vendor SDK's frame dispatcher (com.yc.pedometer.sdk; served by no
 * registry). Plain device stand-in: every frame the band sends goes to {@link #bleCallback}; two
 * kinds also go to the service's own listeners:
 * <ul>
 *   <li>{@code 34 05 v}: a blood-oxygen reading v (%) → {@link BluetoothLeService#t};</li>
 *   <li>{@code 6C 01}: the band took the SOS contacts → {@link BluetoothLeService#V0} (status 1).</li>
 *   <li>{@code A1 f(4) e(4)}: the band's answer to the feature query the service sends on connect:
 *   its function and extra-function words (high byte first), kept in the "band_flags" preferences
 *   that the app's {@code app.bluetooth.BitFlags} reads.</li>
 * </ul>
 */
public class BandDataParser {
    public static final byte OXYGEN = 0x34;
    public static final byte OXYGEN_READING = 0x05;
    public static final byte SOS = 0x6C;
    public static final byte FEATURES = (byte) 0xA1;

    /** The app's callback for connection state and frames. */
    public BandDataListener bleCallback;

    public void parse(BluetoothLeService service, byte[] frame) {
        if (frame == null || frame.length == 0) {
            return;
        }
        if (frame[0] == OXYGEN && frame.length >= 3 && frame[1] == OXYGEN_READING && service.t != null) {
            service.t.onOxygenResult(frame[2] & 0xFF);
        } else if (frame[0] == SOS && frame.length >= 2 && service.V0 != null) {
            service.V0.onSync(frame[1]);
        } else if (frame[0] == FEATURES && frame.length >= 9) {
            java.nio.ByteBuffer words = java.nio.ByteBuffer.wrap(frame, 1, 8);
            service.getSharedPreferences("band_flags", android.content.Context.MODE_PRIVATE).edit()
                    .putInt("function", words.getInt()).putInt("extra_function", words.getInt()).apply();
        }
        if (bleCallback != null) {
            bleCallback.onFrame(frame);
        }
    }

    public void onConnectState(boolean connected) {
        if (bleCallback != null) {
            bleCallback.onConnectState(connected);
        }
    }
}
