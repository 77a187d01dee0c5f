/*
 * A mutable record entry with name, path, time bounds in seconds, hour, frame, group, kind, tag
 * and uri. Three constructors fill the fields: one without a tag, one that also sets tag, and a
 * copy constructor.
 */
package ecg;

public final class RecordItem implements Comparable {
    public String name;
    public String path;
    public int durationSec;
    public int startSec;
    public int endSec;
    public int hour;
    public int frame;
    public int group;
    public int kind;
    public String tag;
    public String uri;

    /**
     * Sets every field except tag, which stays null.
     */
    public RecordItem(String name, String path, int durationSec, int startSec, int endSec, int hour, int frame, int group, int kind, String uri) {
        this.name = name;
        this.path = path;
        this.durationSec = durationSec;
        this.startSec = startSec;
        this.endSec = endSec;
        this.hour = hour;
        this.frame = frame;
        this.group = group;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final int compareTo(Object o) {
        // Because the argument comes first, the order is descending: names "a" and "b" sort as
        // "b", "a". A null name in either item makes String.compareTo throw.
        return ((RecordItem) o).name.compareTo(this.name);
    }

    public RecordItem(String name, String path, int durationSec, int startSec, int endSec, int hour, int frame, int group, String tag, int kind, int unused, String unused2, String uri) {
        this.name = name;
        this.path = path;
        this.durationSec = durationSec;
        this.startSec = startSec;
        this.endSec = endSec;
        this.hour = hour;
        this.frame = frame;
        this.group = group;
        this.tag = tag;
        this.kind = kind;
        this.uri = uri;
    }

    /**
     * Copies every field from other except tag, which comes from the argument, so a relabelled
     * copy leaves the original untouched.
     */
    public RecordItem(RecordItem other, String tag) {
        name = other.name;
        path = other.path;
        durationSec = other.durationSec;
        startSec = other.startSec;
        endSec = other.endSec;
        hour = other.hour;
        frame = other.frame;
        group = other.group;
        kind = other.kind;
        uri = other.uri;
        this.tag = tag;
    }

    public RecordItem() { }
}
