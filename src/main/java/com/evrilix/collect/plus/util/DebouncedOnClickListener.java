package com.evrilix.collect.plus.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that drops clicks coming sooner than the minimum interval after the last one
 * it passed on, so a double tap opens one screen, not two.
 */
public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private static final long DEFAULT_INTERVAL_MS = 500;

    private final long minimumIntervalMs;
    private long lastClickTime = -1;

    public DebouncedOnClickListener() {
        this(DEFAULT_INTERVAL_MS);
    }

    public DebouncedOnClickListener(long minimumIntervalMs) {
        this.minimumIntervalMs = minimumIntervalMs;
    }

    public abstract void onDebouncedClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime < 0 || now - lastClickTime >= minimumIntervalMs) {
            lastClickTime = now;
            onDebouncedClick(view);
        }
    }
}
