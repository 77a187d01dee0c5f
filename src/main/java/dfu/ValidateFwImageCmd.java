/*
 * Encodes a 7-byte command, opcode 2, carrying an image id and a byte offset.
 */
package dfu;

import java.util.Locale;

public final class ValidateFwImageCmd {

    public final int imageId;
    public final int offset;

    public ValidateFwImageCmd(int imageId, int offset) {
        this.imageId = imageId;
        this.offset = offset;
    }

    public final byte[] toBytes() {
        // The id takes 2 bytes and the offset 4, both low byte first, e.g. offset 0x00012345
        // becomes 0x45, 0x23, 0x01, 0x00.
        return new byte[]{2, (byte) (this.imageId & 255), (byte) ((this.imageId >> 8) & 255), (byte) (this.offset & 255), (byte) ((this.offset >> 8) & 255), (byte) ((this.offset >> 16) & 255), (byte) ((this.offset >> 24) & 255)};
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("ValidateFwImageCmd(0x%02X) {", (byte) 2));
        stringBuilder.append(String.format(Locale.US, "\n\timageId=0x%04X, offset=0x%08X(%d)", this.imageId, this.offset, this.offset));
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }
}
