/*
 * Advances a ViewPager on a timer. scrollTask moves one page forward, wraps to page 0, and reposts
 * itself on a main-looper handler every interval ms. isAutoScroll records that scrolling was asked
 * for. onAttachedToWindow uses it to restart scrolling, while onDetachedFromWindow removes the
 * pending task but leaves the flag set.
 */
package com.solnobex.app.comon.view.autoviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that moves to the next page every interval ms once startAutoScroll is called; after
 * the last page it goes back to the first. Scrolling pauses while the view is detached.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500L;
    private boolean isAutoScroll;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter or a single page nothing moves, but the task still reposts below, so
            // it keeps ticking until it is stopped.
            if (adapter != null && adapter.getCount() > 1) {
                int next = getCurrentItem() + 1;
                // With 3 pages on page 2, next is 3, which is not below 3, so the pager goes to 0.
                setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A changed interval applies from the next post; a task already queued keeps its old delay.
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing first keeps repeated calls from queuing a second copy of the task.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
