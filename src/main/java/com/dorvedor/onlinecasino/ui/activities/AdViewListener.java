package com.dorvedor.onlinecasino.ui.activities;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Shows a banner ad's view only once an ad has loaded; a failed load leaves it hidden. */
public final class AdViewListener extends AdListener {
    public final AdView adView;
    /**
     * Only tags the log line on a failed load.
     */
    public final int kind;

    public AdViewListener(AdView adView, int kind) {
        this.adView = adView;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The ad view is hidden on failure, so an empty banner never takes up space.
        Log.d("ad " + kind, String.valueOf(loadAdError));
        adView.setVisibility(View.GONE);
    }
}
