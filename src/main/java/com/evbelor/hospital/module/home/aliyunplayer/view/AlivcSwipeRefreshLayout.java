/*
 * A SwipeRefreshLayout whose interception follows one rule: it takes over a gesture only when the
 * child cannot scroll up and the finger has moved down since ACTION_DOWN. The superclass
 * interception still runs first so its own state is updated, but its result is discarded in favour
 * of isDragging.
 */
package com.evbelor.hospital.module.home.aliyunplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AlivcSwipeRefreshLayout extends SwipeRefreshLayout {

    public boolean isDragging;

    public float downY;

    public AlivcSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AlivcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        // While the child can still scroll up, every action returns false and the child keeps the
        // gesture.
        if (canChildScrollUp()) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downY = ev.getY();
                float downX = ev.getX();
                isDragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveY = ev.getY();
                // Any downward movement counts, with no touch-slop threshold: moveY 301 after
                // downY 300 already marks a drag.
                if (moveY - downY > 0) {
                    isDragging = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Resetting at gesture end means the next gesture starts uncaptured.
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the child, after which the superclass
        // onTouchEvent drives the refresh pull.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}
