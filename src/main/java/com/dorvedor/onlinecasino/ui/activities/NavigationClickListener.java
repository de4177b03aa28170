/*
 * One click handler shared by several screens, with action choosing the behaviour. Cases 0 and 5
 * cast the activity to TermsAndConditionActivity and WatchAndEarnActivity, so those actions must
 * only be used with those activities or a ClassCastException follows. Other cases only need the
 * AppCompatActivity base: they either go back or open MyWalletActivity.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public NavigationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (action) {
            case 0 :
                // from records which screen opened the terms page. REFERNEARN goes to
                // ReferandEarnActivity and WATCHNEARN goes to WatchAndEarnActivity. Anything else,
                // including null (TextUtils.equals accepts null), goes to HomeActivity with extra
                // N set to "2".
                TermsAndConditionActivity termsActivity = (TermsAndConditionActivity) activity;

                if (TextUtils.equals(termsActivity.from, "REFERNEARN")) {
                    intent = new Intent(termsActivity.getApplicationContext(), ReferandEarnActivity.class);
                    termsActivity.startActivity(intent);
                } else if (TextUtils.equals(termsActivity.from, "WATCHNEARN")) {
                    intent = new Intent(termsActivity.getApplicationContext(), WatchAndEarnActivity.class);
                    termsActivity.startActivity(intent);
                } else {
                    intent = new Intent(termsActivity.getApplicationContext(), HomeActivity.class);
                    intent.putExtra("N", "2");
                    termsActivity.startActivity(intent);
                }
                break;

            case 1 :
                activity.onBackPressed();
                break;

            case 2 :
                intent = new Intent(activity.getApplicationContext(),MyWalletActivity.class);
                activity.startActivity(intent);
                break;

            case 3 :
                intent = new Intent(activity.getApplicationContext(),MyWalletActivity.class);
                activity.startActivity(intent);
                break;

            case 4 :
                activity.onBackPressed();
                break;

            case 5:
                WatchAndEarnActivity watchActivity = (WatchAndEarnActivity)activity;
                // The old ad is dropped and the button shows a wait label and is disabled, so
                // further taps start no more loads while a new rewarded interstitial loads.
                // WatchAdLoadCallback receives the result.
                watchActivity.rewardedInterstitialAd = null;
                watchActivity.watchButton.setText(watchActivity.resources.getString(R.string.please_wait));
                watchActivity.watchButton.setEnabled(false);

                if (watchActivity.rewardedInterstitialAd == null) {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    RewardedInterstitialAd.load(watchActivity, watchActivity.resources.getString(R.string.admob_reward),
                            adRequest, new WatchAdLoadCallback(watchActivity));
                }

                break;

            case 6 :
                intent = new Intent(activity.getApplicationContext(), MyWalletActivity.class);
                // Unlike cases 2 and 3, this opens the wallet with extra N set to "2".
                intent.putExtra("N", "2");
                activity.startActivity(intent);
                break;

            // Actions 1 and 4, and any unlisted value, all go back.
            default :
                activity.onBackPressed();
                break;
        }
    }
}
