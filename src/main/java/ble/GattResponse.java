package ble;

/** Base of the responses the band sends back over GATT (parsed from a notification's bytes). */
public abstract class GattResponse {
}
