/*
 * Turns a RecyclerView into a one-page-at-a-time pager and reports page events to a
 * PageSelectListener. When it is attached to a RecyclerView it installs a PagerSnapHelper, a
 * child-attach listener, a touch listener and a scroll listener. The scroll listener reports the
 * snapped page once scrolling goes idle, and the child-attach listener reports the initial layout
 * and pages that leave the window. scrollVerticallyBy, scrollHorizontallyBy and onScrolled record
 * the latest deltas that the touch handler and detach callback read. Detaching removes the
 * child-attach and scroll listeners it added.
 */
package com.evbelor.hospital.module.home.aliyunplayer.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.hospital.module.home.aliyunplayer.listener.PageSelectListener;

public class PagerLayoutManager extends LinearLayoutManager implements View.OnTouchListener {

    public PagerSnapHelper snapHelper;
    /**
     * Last dy or dx requested by a scroll; positive values move toward later items in a
     * non-reversed layout.
     */
    public int lastScrollDelta;

    /**
     * When false, canScrollVertically returns false, so the user cannot drag between pages.
     */
    public boolean scrollEnabled = true;
    public PageSelectListener pageListener;

    /**
     * dy of the most recent onScrolled call; onTouch treats a negative value on page 0 as a drag
     * back toward the start.
     */
    public int scrollOffset;

    public final ChildAttachListener childAttachListener = new ChildAttachListener();

    private RecyclerView.OnScrollListener scrollListener;

    private class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            // Fires whenever an attach leaves exactly one child laid out, as happens when the
            // first page appears in the initial layout.
            if (pageListener != null && getChildCount() == 1) {
                pageListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (lastScrollDelta >= 0) {
                if (pageListener != null) {
                    pageListener.onPageRelease(view, getPosition(view));
                }
            } else {
                if (pageListener != null) {
                    pageListener.onPageRelease(view, getPosition(view));
                }
            }
        }
    }

    public PagerLayoutManager(Context context) {
        super(context);
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // A RecyclerView holds one OnFlingListener and attachToRecyclerView throws if another is
        // already set, so the snap helper is attached only when none exists.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(childAttachListener);
        // This replaces any touch listener already set on the RecyclerView; onTouch returns false
        // so the event still reaches normal scrolling.
        view.setOnTouchListener(this);
        view.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, findSnapView gives the page the snap helper settled on; it is reported
                // only when exactly one child is laid out, that is, when the pager rests on a
                // single page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(PagerLayoutManager.this);
                    if (snapView == null) {
                        return;
                    }
                    int position = getPosition(snapView);
                    if (pageListener != null && getChildCount() == 1) {
                        getItemCount();
                        pageListener.onPageSelected(snapView, position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset = dy;
            }
        });
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        view.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException during layout leaves the pass unfinished instead of
        // crashing the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // layout errors are ignored
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is examined; for example, a last onScrolled dy of -12 while page 0 is
        // snapped makes the release call onPageSelected(snapView, 0) directly.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (snapHelper != null) {
                View snapView = snapHelper.findSnapView(this);
                if (snapView != null) {
                    int position = getPosition(snapView);
                    if (position == 0 && scrollOffset < 0 && pageListener != null && getChildCount() == 1) { //第一个item，并且是逆向拖动的情况，需要显式处理一下snap waiting
                        pageListener.onPageSelected(snapView, position);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested delta before delegating, so it is the asked-for dy, not the
        // distance actually consumed.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
