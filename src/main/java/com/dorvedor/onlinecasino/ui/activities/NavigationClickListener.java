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

    public NavigationClickListener(AppCompatActivity objActivity, int objAction) {
        action = objAction;
        activity = objActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i1;

        switch (action) {
            case 0 :
                TermsAndConditionActivity termsActivity = (TermsAndConditionActivity) activity;

                if (TextUtils.equals(termsActivity.from, "REFERNEARN")) {
                    i1 = new Intent(termsActivity.getApplicationContext(), ReferandEarnActivity.class);
                    termsActivity.startActivity(i1);
                } else if (TextUtils.equals(termsActivity.from, "WATCHNEARN")) {
                    i1 = new Intent(termsActivity.getApplicationContext(), WatchAndEarnActivity.class);
                    termsActivity.startActivity(i1);
                } else {
                    i1 = new Intent(termsActivity.getApplicationContext(), HomeActivity.class);
                    i1.putExtra("N", "2");
                    termsActivity.startActivity(i1);
                }
                break;

            case 1 :
                TopPlayerActivity topPlayerActivity = (TopPlayerActivity)activity;
                topPlayerActivity.onBackPressed();
                break;

            case 2 :
                TransactionFailActivity transactionFailActivity = (TransactionFailActivity)activity;
                i1 = new Intent(transactionFailActivity.getApplicationContext(),MyWalletActivity.class);
                transactionFailActivity.startActivity(i1);
                break;

            case 3 :
                TransactionSuccessActivity transactionSuccessActivity = (TransactionSuccessActivity)activity;
                i1 = new Intent(transactionSuccessActivity.getApplicationContext(),MyWalletActivity.class);
                transactionSuccessActivity.startActivity(i1);
                break;

            case 4 :
                TronActivity tronActivity = (TronActivity)activity;
                tronActivity.onBackPressed();
                break;

            case 5:
                WatchAndEarnActivity watchActivity = (WatchAndEarnActivity)activity;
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
                WithdrawMoneyActivity withdrawMoneyActivity = (WithdrawMoneyActivity) activity;
                i1 = new Intent(withdrawMoneyActivity.getApplicationContext(), MyWalletActivity.class);
                i1.putExtra("N", "2");
                withdrawMoneyActivity.startActivity(i1);
                break;

            default :
                bep20Activity activity3 = (bep20Activity)activity;
                activity3.onBackPressed();
                break;
        }
    }
}
