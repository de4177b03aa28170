package com.dorvedor.onlinecasino.ui.fragments;

import android.os.Handler;

import java.util.TimerTask;

/** Timer tick of the banner slider: runs the page step on the handler's (main) thread. */
public final class SliderTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public SliderTimerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // Timer calls run() on its own background thread. Posting to the handler moves the page
        // step to the handler's thread, where the views may be touched.
        handler.post(runnable);
    }
}
