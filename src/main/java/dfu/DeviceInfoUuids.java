/*
 * Holds the UUIDs of the standard Bluetooth Device Information service and its PnP ID
 * characteristic, with the PnP ID value assigned once in the static initializer.
 */
package dfu;

import java.util.UUID;

public final class DeviceInfoUuids {
    public static final UUID deviceInfoService = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID pnpIdCharacteristic;

    static {
        // Manufacturer name and system ID characteristics; the results are not stored.
        UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00002a23-0000-1000-8000-00805f9b34fb");
        pnpIdCharacteristic = UUID.fromString("00002a50-0000-1000-8000-00805f9b34fb");
    }
}
