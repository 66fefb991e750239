/*
 * Provides a LinearLayoutManager whose smooth scrolling moves at a fixed physical speed and stops
 * with the target item aligned to the start of the list. smoothScrollToPosition builds a
 * TopSnappedSmoothScroller with a custom speed and starts it on the target position.
 */
package com.evrilix.collect.plus.util;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    /**
     * Time to scroll one inch of screen.
     */
    private static final float MILLISECONDS_PER_INCH = 50f;

    public LinearLayoutManagerWithSmoothScroller(Context context) {
        super(context);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWithSmoothScroller(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller  smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext()) {
            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // At a densityDpi of 160 this gives 50 / 160 = 0.3125 ms per pixel, so a
                // 1000-pixel scroll takes about 312 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Non-static so it can ask the enclosing layout manager for the scroll direction.
     */
    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // Places the target item at the top of the list rather than scrolling only until it
            // becomes visible.
            return SNAP_TO_START;
        }
    }
}
