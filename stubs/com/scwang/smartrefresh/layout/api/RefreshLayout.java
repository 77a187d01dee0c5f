package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout v1's RefreshLayout interface (com.scwang.smartrefresh, served by
 * no registry reachable here): the member the app calls.
 */
public interface RefreshLayout {
    boolean isEnableLoadMore();
}
