/*
 * A mutable integer point whose constructor takes y before x, matching the field order.
 */
package ecg;

public final class Point2 {
    public int y;
    public int x;

    public Point2(int y, int x) {
        this.y = y;
        this.x = x;
    }

    public Point2() { }
}
