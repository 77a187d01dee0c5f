/*
 * A mutable start/end pair whose natural order sorts ascending by end alone; two intervals with
 * equal ends compare as 0 whatever their starts.
 */
package ecg;

public final class Interval implements Comparable {
    public int start;
    public int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final int compareTo(Object o) {
        Interval other = (Interval) o;
        return this.end - other.end;
    }

    public Interval() { }
}
