/*
 * Turns a raw DFU response payload into its opcode, request id, status byte and any trailing
 * parameter bytes, and formats them for logging.
 */
package dfu;

import ble.GattResponse;
import util.ByteArrayUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public final class DfuNormalResponse extends GattResponse {

    public final byte[] params;
    public final byte status;
    public final int opcode;
    public final int requestId;

    public DfuNormalResponse(byte status, int opcode, int requestId, byte[] params) {
        this.opcode = opcode;
        this.requestId = requestId;
        this.status = status;
        this.params = params;
    }

    /**
     * Returns null for null or fewer than 3 bytes, otherwise a new response whose params hold a
     * copy of everything after the header.
     */
    public static DfuNormalResponse parse(byte[] data) {
        // Header is opcode, request id and status (3 bytes)
        if (data == null || data.length < 3) {
            return null;
        }
        ByteBuffer order = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Bytes are signed, so opcode 0x81 is stored in the int field as -127.
        byte opcode = data[0];
        byte requestId = data[1];
        byte status = data[2];
        int length = data.length - 3;
        // params stays null when the payload is exactly 3 bytes; a 5-byte payload gives params of
        // data[3] and data[4].
        byte[] params = null;
        if (length > 0) {
            params = new byte[length];
            System.arraycopy(data, 3, params, 0, length);
        }
        return new DfuNormalResponse(status, opcode, requestId, params);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("GattDfuNormalRsp(0x%04X, 0x%04X) {", Integer.valueOf(opcode), Integer.valueOf(requestId)));
        stringBuilder.append(String.format(Locale.US, "\n\tstatus=0x%02X, params=%s", status, ByteArrayUtils.format(params)));
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }
}
