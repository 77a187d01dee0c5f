package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for SmartRefreshLayout v1's CoordinatorLayoutListener (served by no registry reachable
 * here): told whether refresh and load-more are allowed as an AppBarLayout scrolls.
 */
public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
