package com.dorvedor.onlinecasino.ui.activities;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Result of loading the watch-and-earn ad: a loaded ad is kept on the screen for its watch button;
 * either way the button is usable again.
 */
public final class WatchAdLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final WatchAndEarnActivity activity;

    public WatchAdLoadCallback(WatchAndEarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        // The loaded ad is stored for the watch button to show.
        activity.rewardedInterstitialAd = ad;
        activity.watchButton.setText("Watch");
        // Button texts are fixed English strings, not read from the localized resources.
        activity.watchButton.setEnabled(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared on failure, so an earlier ad is not kept after a failed load.
        activity.rewardedInterstitialAd = null;
        activity.watchButton.setText("Try again");
        activity.watchButton.setEnabled(true);
        Toast.makeText(activity, "No ad available now", Toast.LENGTH_SHORT).show();
    }
}
