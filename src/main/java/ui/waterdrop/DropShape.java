/*
 * Mutable position and radius of one circle, with no behaviour.
 */
package ui.waterdrop;

public final class DropShape {
    public float x;
    public float y;
    public float radius;
}
