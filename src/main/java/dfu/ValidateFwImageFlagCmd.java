/*
 * Encodes an opcode 3 command for an image id, whose length depends on device type and protocol
 * version: a flag byte is appended only for some devices.
 */
package dfu;

import java.util.Locale;

public final class ValidateFwImageFlagCmd {

    public final int deviceType;
    public final byte flag;
    public final int imageId;
    public final int protocolVersion;

    public ValidateFwImageFlagCmd(int deviceType, int protocolVersion, int imageId, byte flag) {
        this.deviceType = deviceType;
        this.protocolVersion = protocolVersion;
        this.imageId = imageId;
        this.flag = flag;
    }

    public final byte[] toBytes() {
        byte[] bytes;
        byte flag = this.flag;
        int imageId = this.imageId;
        // Device types 20 and 21, or any device at protocol version 2 or above, get the 4-byte
        // form ending in flag; all others get 3 bytes.
        if (this.deviceType == 20 || this.deviceType == 21) {
            bytes = new byte[]{3, (byte) (imageId & 255), (byte) ((imageId >> 8) & 255), flag};
        } else if (this.protocolVersion >= 2) {
            bytes = new byte[]{3, (byte) (imageId & 255), (byte) ((imageId >> 8) & 255), flag};
        } else {
            // Example: device type 5, protocol version 1 and imageId 0x2710 give {3, 0x10, 0x27},
            // and the flag is dropped.
            bytes = new byte[]{3, (byte) (imageId & 255), (byte) ((imageId >> 8) & 255)};
        }
        return bytes;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("ValidateFwImageCmd(0x%04X-0x%02X:0x%02X) {", Integer.valueOf(this.deviceType), Integer.valueOf(this.protocolVersion), (byte) 3));
        stringBuilder.append(String.format(Locale.US, "\n\timageId=0x%04X, flag=0x%02X", this.imageId, this.flag));
        stringBuilder.append("\n}");
        return stringBuilder.toString();
    }
}
