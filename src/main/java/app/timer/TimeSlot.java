/*
 * Holds an enabled flag, a volatile lastTime starting at -1, and an interval of count times
 * 50,000,000.
 */
package app.timer;

public final class TimeSlot {
    public final boolean enabled;
    public volatile long lastTime;
    public final int interval;

    public TimeSlot(boolean enabled, int count) {
        super();
        this.lastTime = -1;
        this.enabled = enabled;
        this.interval = count * 50000000;
    }
}
