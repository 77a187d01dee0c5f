/*
 * Decides scroll state for a touch by walking from a view down into the child under the touch
 * point. Each check first tests the view itself and, if that is not decisive, asks hitTestChild
 * for the first visible child containing the point, copies the event shifted into that child's
 * coordinates, recurses, and recycles the copy. The walk follows one child per level, so the
 * answer comes from the deepest view under the finger that settles it.
 */
package ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollUtils {
    public static boolean isAtBottom(final View view, final MotionEvent event) {
        // A visible view counts as at the bottom only when it cannot scroll down yet can scroll
        // up, so content too short to scroll at all is not at the bottom.
        if (!view.canScrollVertically(1) && view.canScrollVertically(-1)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }

        // Without an event or a hit child the answer is false; the first hit child's result is
        // returned as is.
        if (view instanceof ViewGroup && event != null) {
            final ViewGroup parent = (ViewGroup)view;
            final int count = parent.getChildCount();
            final PointF childPoint = new PointF();
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                final boolean found = hitTestChild(event.getX(), event.getY(), parent, child, childPoint);
                if (found) {
                    // The copy keeps the caller's event coordinates unchanged; recycling returns
                    // it to the event pool.
                    final MotionEvent childEvent = MotionEvent.obtain(event);
                    childEvent.offsetLocation(childPoint.x, childPoint.y);
                    final boolean result = isAtBottom(child, childEvent);
                    childEvent.recycle();
                    return result;
                }
            }
        }

        return false;
    }

    public static boolean isAtTop(final View view, final MotionEvent event) {
        // A visible view that can still scroll up is not at the top; otherwise the default is true
        // unless a child under the touch says so.
        if (view.canScrollVertically(-1) && view.getVisibility() == View.VISIBLE) {
            return false;
        }

        if (view instanceof ViewGroup && event != null) {
            final ViewGroup parent = (ViewGroup)view;
            final int count = parent.getChildCount();
            final PointF childPoint = new PointF();
            // Children are tested last to first, so the one added later, drawn above its siblings,
            // wins where they overlap.
            for (int i = count; i > 0; i--) {
                final View child = parent.getChildAt(i - 1);
                final boolean found = hitTestChild(event.getX(), event.getY(), parent, child, childPoint);
                if (found) {
                    final MotionEvent childEvent = MotionEvent.obtain(event);
                    childEvent.offsetLocation(childPoint.x, childPoint.y);
                    final boolean result = isAtTop(child, childEvent);
                    childEvent.recycle();
                    return result;
                }
            }
        }

        return true;
    }

    public static boolean canChildScrollDown(final View view, final MotionEvent event) {
        // A visible view that can scroll down settles it; otherwise the child under the touch
        // decides, defaulting to false.
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) {
            return true;
        }

        if (view instanceof ViewGroup && event != null) {
            final ViewGroup parent = (ViewGroup)view;
            final int count = parent.getChildCount();
            final PointF childPoint = new PointF();
            for (int i = 0; i < count; i++) {
                final View child = parent.getChildAt(i);
                final boolean found = hitTestChild(event.getX(), event.getY(), parent, child, childPoint);
                if (found) {
                    final MotionEvent childEvent = MotionEvent.obtain(event);
                    childEvent.offsetLocation(childPoint.x, childPoint.y);
                    final boolean result = canChildScrollDown(child, childEvent);
                    childEvent.recycle();
                    return result;
                }
            }
        }

        return false;
    }

    public static boolean hitTestChild(final float x, final float y, final ViewGroup parent, final View child, final PointF childPoint) {
        // Is the child visible?
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Is the touch point within the child's bounds?
        final float[] localPoint = new float[] { x, y };
        // Maps x into the child's space: x 50, parent scrollX 0 and child left 30 give 20, inside
        // if 0 ≤ 20 < width.
        localPoint[0] = parent.getScrollX() - child.getLeft() + x;
        // Same mapping for y, using the parent's vertical scroll and the child's top edge.
        localPoint[1] = localPoint[1] + (parent.getScrollY() - child.getTop());
        final float localX = localPoint[0] , localY = localPoint[1];
        final float width = child.getWidth(), height = child.getHeight();
        final boolean found = localX >= -0.0F && localY >= -0.0F
                && localX < width + 0.0F
                && localY < height + 0.0F;
        // The stored offset is scroll minus left/top, which callers pass to offsetLocation to move
        // the event into the child.
        if (found) childPoint.set(localPoint[0] - x, localPoint[1] - y);

        return found;
    }
}
