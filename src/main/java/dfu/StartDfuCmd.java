/*
 * Wraps 16 parameter bytes behind opcode 1 to form the 17-byte start command.
 */
package dfu;

import util.ByteArrayUtils;

import java.util.Locale;

public final class StartDfuCmd {

    public final byte[] params;

    public StartDfuCmd(byte[] params) {
        this.params = params;
    }

    public final byte[] toBytes() {
        byte[] bytes = new byte[17];
        bytes[0] = 1;
        // With null or fewer than 16 params, bytes 1 to 16 stay zero; with more than 16, only the
        // first 16 are copied.
        if (!(this.params == null || this.params.length < 16)) {
            System.arraycopy(this.params, 0, bytes, 1, 16);
        }
        return bytes;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("StartDfuCmd(0x%02X) {", Byte.valueOf((byte) 1)));
        stringBuilder.append(String.format(Locale.US, "\n\tparams=%s", new Object[]{ByteArrayUtils.format(this.params)}));
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }
}
