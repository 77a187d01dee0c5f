package util;

/** Byte arrays as text for the band command and response logs. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /** Hex bytes separated by spaces, e.g. "01 A0 FF"; "null" for null. */
    public static String format(byte[] bytes) {
        if (bytes == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }
}
