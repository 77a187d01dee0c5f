package com.scwang.smartrefresh.header.waterdrop;

import android.content.Context;
import android.view.View;

import ui.waterdrop.DropShape;

/**
 * Stand-in for SmartRefreshLayout v1's WaterDropView (com.scwang.smartrefresh:SmartRefreshHeader,
 * served by no registry reachable here): the top and bottom circles and their largest and smallest
 * radius, which the drop animation updates.
 */
public class WaterDropView extends View {
    public final DropShape topCircle = new DropShape();
    public final DropShape bottomCircle = new DropShape();
    public int mMaxCircleRadius;
    public int mMinCircleRadius;

    public WaterDropView(Context context) {
        super(context);
    }
}
