/*
 * Shared Bluetooth identifiers: three 16-bit IDs expanded into the standard Bluetooth base UUID,
 * plus a one-byte value.
 */
package ble;

import java.util.UUID;

public final class BleUuids {
    public static final UUID FFF1_UUID = UUID.fromString( "0000fff1-0000-1000-8000-00805f9b34fb" );
    public static final UUID FFD1_UUID = UUID.fromString( "0000ffd1-0000-1000-8000-00805f9b34fb" );
    public static final UUID FFD2_UUID = UUID.fromString( "0000ffd2-0000-1000-8000-00805f9b34fb" );

    /**
     * A single byte holding 1; the array is shared by every user of this constant.
     */
    public static final byte[] ENABLE_VALUE = new byte[] { 1 };
}
