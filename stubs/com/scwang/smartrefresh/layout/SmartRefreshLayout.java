package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout v1's layout (com.scwang.smartrefresh:SmartRefreshLayout, served
 * by no registry reachable here): a FrameLayout with the load-more switch.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected boolean mEnableLoadMore = false;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
