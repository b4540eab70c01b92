package com.quanonix.games.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that turns its pages by itself. Message 0 on handler moves one page on (back to the
 * first after the last when cycle is on) and queues the next turn after interval plus the
 * scroll's duration (scroller's duration / durationDivisor * durationFactor).
 */
public class AutoScrollViewPager extends ViewPager {
    public static final int SCROLL_WHAT = 0;

    public long interval = 1500;
    public boolean cycle = true;
    public double durationDivisor = 1.0;
    public double durationFactor = 1.0;
    public Scroller scroller;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_WHAT) {
                scrollOnce();
                sendEmptyMessageDelayed(SCROLL_WHAT, nextDelay());
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new DecelerateInterpolator());
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public final long nextDelay() {
        return (long) (scroller.getDuration() / durationDivisor * durationFactor + interval);
    }

    /** Moves to the next page; after the last one, back to the first when cycle is on. */
    public final void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= adapter.getCount()) {
            if (!cycle) {
                return;
            }
            setCurrentItem(0, false);
        } else {
            setCurrentItem(next, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }
}
