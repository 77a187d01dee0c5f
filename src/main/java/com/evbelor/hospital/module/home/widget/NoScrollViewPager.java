/*
 * A ViewPager whose pages change only from code. Touch and key handling return false, so swipes
 * and arrow keys never turn pages. setCurrentItem always jumps straight to the page without the
 * smooth-scroll animation.
 */
package com.evbelor.hospital.module.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    /**
     * Returns 0 when no adapter is set, so callers need no null check.
     */
    public int getCount() {
        PagerAdapter pagerAdapter = this.getAdapter();
        return pagerAdapter != null ? pagerAdapter.getCount() : 0;
    }

    @Override
    public void setCurrentItem(int item) {
        int currentIndex = this.getCurrentItem();
        if (currentIndex != 0 && currentIndex != this.getCount() - 1) {
            Math.abs(currentIndex - item);
        }

        // Always switch pages without the smooth-scroll animation
        super.setCurrentItem(item, false);
    }

    @Override
    public final boolean executeKeyEvent(@NonNull KeyEvent event) {
        // Returning false keeps ViewPager from paging on arrow and tab keys.
        return false;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouchEvent(MotionEvent event) {
        // Not consuming touches means a drag never scrolls the pager.
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the child pages.
        return false;
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
