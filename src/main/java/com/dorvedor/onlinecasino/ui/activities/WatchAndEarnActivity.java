package com.dorvedor.onlinecasino.ui.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Screen where the user watches a rewarded ad to earn coins.
 */
public class WatchAndEarnActivity extends AppCompatActivity {
    public Resources resources;
    public Button watchButton;
    public RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
