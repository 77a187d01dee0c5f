/*
 * Encodes a report of which image is being sent, out of how many, as a 5-byte command starting
 * with opcode 18.
 */
package dfu;

import java.util.Locale;

public final class ReportImageNumberCmd {

    public final int imageCount;
    public final int imageId;
    public final int imageIndex;

    public ReportImageNumberCmd(int imageId, int imageIndex, int imageCount) {
        this.imageId = imageId;
        this.imageIndex = imageIndex;
        this.imageCount = imageCount;
    }

    public final byte[] toBytes() {
        // imageId goes low byte first, while index and count keep only their low byte, e.g.
        // imageId 0x1234, index 1, count 3 gives {18, 0x34, 0x12, 1, 3}.
        return new byte[]{18, (byte) (this.imageId & 255), (byte) ((this.imageId >> 8) & 255), (byte) (this.imageIndex & 255), (byte) (this.imageCount & 255)};
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("ReportImageNumberCmd(0x%02X) {", (byte) 18));
        stringBuilder.append(String.format(Locale.US, "\n\t%d/%d imageId=0x%04X", this.imageIndex, this.imageCount, this.imageId));
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }
}
