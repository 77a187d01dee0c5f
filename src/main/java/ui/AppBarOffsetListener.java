package ui;

import coordinator.RefreshHolder;
import coordinator.RefreshState;
import refresh.RefreshLayoutRef;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the refresh state's refresh and load-more flags in step with the app bar offset.
 */
public final class AppBarOffsetListener implements AppBarLayout.d {
    public final CoordinatorListener listener;
    public final RefreshLayoutRef refreshLayout;

    public AppBarOffsetListener(final RefreshHolder listener, final RefreshLayoutRef refreshLayout) {
        super();

        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void a(final AppBarLayout appBarLayout, final int verticalOffset) {
        // The offset is 0 when fully expanded and negative while collapsing, so refresh is allowed
        // only at full expansion.
        final boolean appBarExpanded = verticalOffset >= 0;
        // Fully collapsed means range plus offset reaches 0, for example range 300 with offset
        // -300.
        final boolean appBarTouchTopEdge = ((SmartRefreshLayout)refreshLayout).j()
                && appBarLayout.getTotalScrollRange() + verticalOffset <= 0;

        final RefreshState refreshState = ((RefreshHolder)listener).state;
        refreshState.refreshAllowed = appBarExpanded;
        refreshState.loadMoreAllowed = appBarTouchTopEdge;
    }
}
