/*
 * A RecyclerView that scrolls itself by 2 px on each axis about every 16 ms while both isPolling
 * and autoPollEnabled are true, and pauses while a finger is down. PollRunnable holds only a weak
 * reference to the view and reposts itself after each step, so the loop ends once either flag is
 * cleared or the view is collected. Polling resumes on release only if autoPollEnabled was already
 * set from outside.
 */
package com.evbelor.hospital.module.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    public boolean isPolling;
    public boolean autoPollEnabled;
    public final PollRunnable pollTask = new PollRunnable(this);
    
    public static final class PollRunnable implements Runnable {
        
        public final WeakReference<AutoPollRecyclerView> viewRef;

        @Override
        public final void run() {
            AutoPollRecyclerView view = viewRef.get();
            // Both flags are checked on each tick, so clearing either one stops the loop at the
            // next run without having to remove the callback.
            if (view != null && view.isPolling && view.autoPollEnabled) {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, 16L);
            }
        }

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        PollRunnable task = pollTask;
        // Action 0 is ACTION_DOWN: a press clears isPolling and drops the pending task so the list
        // holds still under the finger. The codes 1, 3 and 4 below are UP, CANCEL and OUTSIDE.
        if (action != 0) {
            // Resume polling once the touch is released or cancelled
            if (action == 1 || action == 3 || action == 4) {
                if (autoPollEnabled) {
                    // Any pending task is removed before posting a new one. Otherwise two
                    // self-reposting chains would run at once and double the scroll speed.
                    if (isPolling) {
                        isPolling = false;
                        removeCallbacks(task);
                    }
                    autoPollEnabled = true;
                    isPolling = true;
                    postDelayed(task, 16L);
                }
            }
        } else if (isPolling) {
            isPolling = false;
            removeCallbacks(task);
        }
        return super.onTouchEvent(event);
    }
}
