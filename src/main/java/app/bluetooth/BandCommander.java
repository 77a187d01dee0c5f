package app.bluetooth;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.a_2;

import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.device.DeviceConnector;
import ecg.KeyValue;

/**
 * Sends command frames to the band through the band SDK's service ({@code a_2.i.b}).
 */
public final class BandCommander {
    /** Opcode of the user-info frame (height, weight, step target, hand light, heart-rate limit). */
    public static final byte USER_INFO = (byte) 0xA9;
    /** Opcode of the SOS contacts frames. */
    public static final byte SOS = 0x6C;

    private static BandCommander instance;

    public final Context context;

    /** The SOS contacts waiting to be sent, and how far sendKeyValues got. */
    public ArrayList<KeyValue> pendingKeyValues;
    public int keyValueIndex;
    public int keyValueOffset;
    public boolean keyValuesSent;
    /** Bytes of contact data per SOS frame. */
    public int packetLength = 20;

    private BandCommander(Context context) {
        this.context = context;
    }

    /** A null context falls back to the application. */
    public static synchronized BandCommander getInstance(Context context) {
        if (instance == null) {
            instance = new BandCommander((context != null ? context : Utils.getApp()).getApplicationContext());
        }
        return instance;
    }

    /** The SDK's bound service, null before it is bound. */
    public BluetoothLeService getBleService() {
        a_2 sdk = a_2.i;
        return sdk == null ? null : sdk.b;
    }

    /** Sends a frame in pieces no longer than the band's longest frame ("max_communication_length_sp", 20). */
    public boolean send(byte[] data) {
        int max = DeviceConnector.getInstance(context).prefs.getInt("max_communication_length_sp", 20);
        if (data.length <= max) {
            return sendDirect(data);
        }
        boolean sent = true;
        for (int start = 0; start < data.length; start += max) {
            byte[] piece = new byte[Math.min(max, data.length - start)];
            System.arraycopy(data, start, piece, 0, piece.length);
            sent &= sendDirect(piece);
        }
        return sent;
    }

    /** Sends the frame as it is; false without a bound service or connected band. */
    public boolean sendDirect(byte[] data) {
        BluetoothLeService service = getBleService();
        return service != null && service.write(data);
    }

    /**
     * The user-info frame: A9, height cm, weight kg, step target (4 bytes, high first), hand light
     * 1/0, heart-rate limit 1/0, limit (bpm).
     */
    public boolean setUserInfo(int heightCm, int weightKg, int stepTarget, boolean handLight,
                               boolean heartRateLimit, int maxHeart) {
        byte[] frame = new byte[]{
                USER_INFO,
                (byte) (heightCm & 0xFF),
                (byte) (weightKg & 0xFF),
                (byte) ((stepTarget >> 24) & 0xFF),
                (byte) ((stepTarget >> 16) & 0xFF),
                (byte) ((stepTarget >> 8) & 0xFF),
                (byte) (stepTarget & 0xFF),
                (byte) (handLight ? 1 : 0),
                (byte) (heartRateLimit ? 1 : 0),
                (byte) (maxHeart & 0xFF)
        };
        return send(frame);
    }

    /**
     * Sends the pending SOS contacts: the data (count, then per contact name length, name, number
     * length, number, UTF-8) goes out in frames of {@code 6C seq last} plus up to packetLength
     * bytes; keyValueIndex/keyValueOffset follow the progress and keyValuesSent is set at the end.
     */
    public void sendKeyValues() {
        if (pendingKeyValues == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(pendingKeyValues.size() - keyValueIndex);
        for (int i = keyValueIndex; i < pendingKeyValues.size(); i++) {
            KeyValue keyValue = pendingKeyValues.get(i);
            byte[] name = keyValue.key == null ? new byte[0] : keyValue.key.getBytes(StandardCharsets.UTF_8);
            byte[] number = keyValue.value == null ? new byte[0] : keyValue.value.getBytes(StandardCharsets.UTF_8);
            out.write(name.length);
            out.write(name, 0, name.length);
            out.write(number.length);
            out.write(number, 0, number.length);
        }
        byte[] data = out.toByteArray();
        int seq = 0;
        while (keyValueOffset < data.length) {
            int length = Math.min(packetLength, data.length - keyValueOffset);
            boolean last = keyValueOffset + length >= data.length;
            byte[] frame = new byte[3 + length];
            frame[0] = SOS;
            frame[1] = (byte) seq++;
            frame[2] = (byte) (last ? 1 : 0);
            System.arraycopy(data, keyValueOffset, frame, 3, length);
            if (!sendDirect(frame)) {
                return;
            }
            keyValueOffset += length;
        }
        keyValueIndex = pendingKeyValues.size();
        keyValuesSent = true;
    }
}
