/*
 * A VideoView whose measured size ignores the video's own dimensions. After the normal measure, it
 * resets the size to View.getDefaultSize of a 1920x1080 design size against each spec.
 */
package com.evbelor.hospital.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView  extends VideoView {
    public final int designWidth = 1920;

    public final int designHeight = 1080;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY, and 1920 or 1080 only for
        // UNSPECIFIED. In a bounded parent, the view therefore fills the space it is given.
        this.setMeasuredDimension(View.getDefaultSize(this.designWidth, widthMeasureSpec), View.getDefaultSize(this.designHeight, heightMeasureSpec));
    }
}
