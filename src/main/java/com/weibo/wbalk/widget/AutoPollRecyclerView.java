package com.weibo.wbalk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that keeps scrolling by itself, a couple of pixels per frame, between start()
 * and stop(). Its adapter supplies enough items (or repeats them) for the scroll to go on.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_DELAY_MS = 16;
    private static final int STEP_PX = 2;

    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scrollBy(STEP_PX, STEP_PX);
                postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts scrolling; a second call while running only restarts the timer.
     */
    public void start() {
        running = true;
        removeCallbacks(autoPollTask);
        postDelayed(autoPollTask, FRAME_DELAY_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }
}
