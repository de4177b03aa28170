/*
 * A Runnable that carries one download snapshot (bytes so far and total size) and pushes it into
 * the update activity's progress widgets as a whole-number percentage.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.view.View;

public final class ProgressUpdater implements Runnable {
    public final androidx.browser.customtabs.ScreenTask updateCallback;
    public final int downloaded;
    public final int total;
    
    public ProgressUpdater(final androidx.browser.customtabs.ScreenTask updateCallback, final int downloaded, final int total) {
        this.updateCallback = updateCallback;
        this.downloaded = downloaded;
        this.total = total;
    }
    
    @Override
    public final void run() {
        // Widening to long avoids int overflow: with downloaded 30,000,000 and total 60,000,000,
        // 100L * downloaded is 3,000,000,000, which exceeds the int range, and dividing gives 50.
        // total must be non-zero, because long division by zero throws ArithmeticException.
        final int percent = (int)(100L * this.downloaded / this.total);
        Log.d(percent + "/100", "OK");
        // The cast assumes the callback's c field holds an AppUpdateActivity.
        final AppUpdateActivity activity = (AppUpdateActivity)updateCallback.c;
        // The layout is shown on each update, so the first tick reveals it.
        activity.progressLayout.setVisibility(View.VISIBLE);
        // With max fixed at 100, the percent value maps straight onto the bar.
        activity.progressBar.setMax(100);
        activity.progressBar.setProgress(percent);
        activity.progressText.setText(percent + "/100");
    }
}
