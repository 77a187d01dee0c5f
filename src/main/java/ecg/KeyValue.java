/*
 * A mutable pair of strings, key and value, with an empty constructor as well.
 */
package ecg;

public final class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue() { }
}
