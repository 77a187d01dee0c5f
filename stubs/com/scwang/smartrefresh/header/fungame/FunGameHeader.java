package com.scwang.smartrefresh.header.fungame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout v1's FunGameHeader (com.scwang.smartrefresh:SmartRefreshHeader,
 * served by no registry reachable here): the two curtain mask views, the mask layout, and the
 * hook run when the curtain has opened.
 */
public class FunGameHeader extends FrameLayout {
    public TextView topMaskView;
    public TextView bottomMaskView;
    public RelativeLayout maskReLayout;

    public FunGameHeader(Context context) {
        super(context);
        maskReLayout = new RelativeLayout(context);
        topMaskView = new TextView(context);
        bottomMaskView = new TextView(context);
        addView(maskReLayout);
        addView(topMaskView);
        addView(bottomMaskView);
    }

    /** Runs once the curtain animation has ended; the game itself is not part of the stand-in. */
    public void onGameStart() {
    }
}
