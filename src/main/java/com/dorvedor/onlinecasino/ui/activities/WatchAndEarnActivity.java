/*
 * Sets up the watch-and-earn screen: a localized title, a back arrow, a terms link, and the watch
 * button bound to the shared navigation listener with kind 5. The public watchButton and
 * rewardedInterstitialAd fields are the state WatchAdLoadCallback writes into. It stores a loaded
 * ad or clears the field on failure, and relabels and re-enables the button in both cases.
 * onCreate ends by clicking the button itself.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen where the user watches a rewarded ad to earn coins.
 */
public class WatchAndEarnActivity extends AppCompatActivity {
    public Resources resources;
    /**
     * Public because the ad-load callback relabels and enables it.
     */
    public Button watchButton;
    /**
     * Null until a load succeeds; the load callback sets it back to null after a failed load.
     */
    public RewardedInterstitialAd rewardedInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_watch_and_earn);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        resources = LocaleHelper.setLocale(this).getResources();
        ((TextView) findViewById(R.id.watchandearntitleid)).setText(resources.getString(R.string.watch_and_earn));
        findViewById(R.id.backfromwatchandearn).setOnClickListener(v -> onBackPressed());
        TextView terms = findViewById(R.id.watchandearnterms);
        terms.setText(resources.getString(R.string.terms_and_conditions));
        // The FROM value "WATCHNEARN" tells the terms screen which screen opened it.
        terms.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), TermsAndConditionActivity.class).putExtra("FROM", "WATCHNEARN")));
        watchButton = findViewById(R.id.watchbtn);
        // watchButton must be assigned before the performClick below, and before any load
        // callback, since the callback dereferences it.
        watchButton.setOnClickListener(new NavigationClickListener(this, 5));
        // The first ad is asked for at once, as the button would.
        watchButton.performClick();
    }
}
