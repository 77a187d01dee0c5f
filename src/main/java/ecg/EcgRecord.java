/*
 * A mutable holder for a labelled span with start and end in milliseconds and an integer flags
 * field; the no-argument constructor leaves every field at null or zero.
 */
package ecg;

public final class EcgRecord {
    public String label;
    public int startMs;
    public int endMs;
    public int flags;

    public EcgRecord(String label, int startMs, int endMs, int flags) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
        this.flags = flags;
    }

    public EcgRecord() { }
}
