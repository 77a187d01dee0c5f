/*
 * A TextView that asks its parent chain to stop intercepting on every touch event. A scrolling
 * ancestor then cannot take over the gesture, which stays with the text view.
 */
package com.evbelor.hospital.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Sent on every event, not only on the initial press. getParent() must be non-null here,
        // which holds while the view is attached.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
