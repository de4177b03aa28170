package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;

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
        final androidx.browser.customtabs.ScreenTask updateCallback = this.updateCallback;
        // The multiply is done in long so large byte counts do not overflow before dividing, e.g.
        // 1,500,000 of 3,000,000 gives 50. A total of zero throws ArithmeticException.
        final int n = (int)(100L * this.downloaded / this.total);
        Log.d(n + "/100", "OK");
        final AppUpdateActivity activity = (AppUpdateActivity)updateCallback.c;
        // Visibility 0 is View.VISIBLE; the layout is shown on each update, so the first tick
        // reveals it.
        activity.progressLayout.setVisibility(0);
        activity.progressBar.setMax(100);
        activity.progressBar.setProgress(n);
        activity.progressText.setText(n + "/100");
    }
}
