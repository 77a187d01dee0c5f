package dfu;

import java.util.UUID;

public interface DfuGattUuids {

    static UUID createCustomServiceUuid() {
        // Legacy 0xffd0 service UUID; the result is not used.
        UUID ffd0Uuid = UUID.fromString("0000ffd0-0000-1000-8000-00805f9b34fb");
        return UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");
    }

    /**
     * Interface fields are implicitly static final, so this is computed once when the interface
     * initializes.
     */
    UUID customServiceUuid = createCustomServiceUuid();

    UUID writeCharacteristic = UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");
    UUID readCharacteristic = UUID.fromString("00006387-3c17-d293-8e48-14fe2e4da212");
    UUID controlCharacteristic = UUID.fromString("00006487-3c17-d293-8e48-14fe2e4da212");

    /**
     * Unlike the three characteristics above, this one is built on the Bluetooth base UUID.
     */
    UUID notifyCharacteristic = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");

    // Client Characteristic Configuration Descriptor. used to enable characteristic value notifications.
    UUID clientConfigDescriptor = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

}
