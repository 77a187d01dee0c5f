/*
 * A mutable holder that pairs a name with a bpm value and its minimum and maximum; the constructor
 * stores the values as given.
 */
package ecg;

public final class HeartRecord {
    public String name;
    public int bpm;
    public int minBpm;
    public int maxBpm;

    public HeartRecord(String name, int bpm, int minBpm, int maxBpm) {
        this.name = name;
        this.bpm = bpm;
        this.minBpm = minBpm;
        this.maxBpm = maxBpm;
    }

    public HeartRecord() { }
}
