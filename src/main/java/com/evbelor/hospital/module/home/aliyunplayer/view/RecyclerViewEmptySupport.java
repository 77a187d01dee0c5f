/*
 * A RecyclerView that swaps visibility with a separate empty view according to its adapter's item
 * count. setAdapter moves one shared observer from the old adapter to the new one and triggers it
 * at once. The observer runs again on full changes, range insertions and range removals. With zero
 * items the empty view is shown and the list hidden, otherwise the reverse.
 */
package com.evbelor.hospital.module.home.aliyunplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewEmptySupport extends RecyclerView {
    public View emptyView;
    /**
     * One observer instance is reused across adapters; observedAdapter records where it is
     * registered so it can be unregistered when the adapter changes.
     */
    public final EmptyObserver emptyObserver = new EmptyObserver();
    private Adapter observedAdapter;

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering first keeps the old adapter's later notifications from toggling visibility
        // for the new one.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        AdapterDataObserver newObs;
        //根据空通知最新adapter
        if (adapter != null) {
            newObs = emptyObserver;
            adapter.registerAdapterDataObserver(newObs);
            observedAdapter = adapter;
        } else {
            newObs = null;
        }
        // The immediate onChanged call sets visibility for the new adapter's current contents;
        // with a null adapter, visibility is left as it was.
        if (newObs != null) {
            newObs.onChanged();
        }
    }

    /**
     * Setting the empty view does not update visibility by itself; that happens on the next
     * setAdapter or on an insert, remove or full-change notification.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Item-range insertions and removals such as notifyItemInserted are routed through onChanged,
     * so visibility follows them too.
     */
    private class EmptyObserver extends AdapterDataObserver {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            // Nothing changes until both an adapter and an empty view exist, and item range
            // changes or moves never reach this check.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    // This setVisibility hides the RecyclerView itself, not the empty view.
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
