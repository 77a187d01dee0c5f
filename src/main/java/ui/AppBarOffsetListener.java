/*
 * Translates app-bar scroll offsets into two flags for a CoordinatorLayoutListener: whether the
 * bar is fully expanded, and whether it has collapsed up to its top edge. The second flag is only
 * reported as true while the refresh layout has load-more enabled.
 */
package ui;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CoordinatorLayoutListener listener;
    public final RefreshLayout refreshLayout;

    public AppBarOffsetListener(final CoordinatorLayoutListener listener, final RefreshLayout refreshLayout) {
        super();

        this.listener = listener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        final boolean appBarExpanded = verticalOffset >= 0;
        // The offset is 0 when expanded and falls to minus the total scroll range when collapsed,
        // so a range of 300 and an offset of -300 sum to 0 and count as touching the top edge.
        final boolean appBarTouchTopEdge = refreshLayout.isEnableLoadMore()
                && appBarLayout.getTotalScrollRange() + verticalOffset <= 0;

        listener.onCoordinatorUpdate(appBarExpanded, appBarTouchTopEdge);
    }
}
