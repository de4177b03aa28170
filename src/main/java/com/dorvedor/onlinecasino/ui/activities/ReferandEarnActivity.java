/*
 * Shows the logged-in user's referral code, which is their username, with share and terms buttons,
 * and fetches the web config from the API behind a loading dialog. The share button reads
 * shareDescription only when tapped, so the text sent is whatever that field holds at that moment.
 * The reply to the config request goes to MultiCallbackListener kind 0.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Refer-and-earn screen with the referral text to share.
 */
public class ReferandEarnActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserLocalStore userLocalStore;
    public Context context;
    public LoadingDialog progressDialog;
    public TextView description;
    public String shareDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_referand_earn);
        // Analytics must be initialized with the Firebase instance before the screen view is
        // recorded.
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Strings are read through this localized context so labels follow the language the app
        // persisted, not the device default.
        context = LocaleHelper.setLocale(this);
        userLocalStore = new UserLocalStore(getApplicationContext());
        String code = userLocalStore.getLoggedInUser().getUsername();
        ((TextView) findViewById(R.id.referandearntitleid)).setText(context.getResources().getString(R.string.refer_and_earn));
        ((TextView) findViewById(R.id.referralcode)).setText(code);
        description = findViewById(R.id.referandearndescription);
        findViewById(R.id.backfromreferandearn).setOnClickListener(v -> onBackPressed());
        TextView share = findViewById(R.id.referandearnshare);
        share.setText(context.getResources().getString(R.string.share));
        share.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareDescription + " Referral Code : " + code), "Share using")));
        TextView terms = findViewById(R.id.referandearnterms);
        terms.setText(context.getResources().getString(R.string.terms_and_conditions));
        // The FROM extra tells the terms screen it was opened from here.
        terms.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), TermsAndConditionActivity.class).putExtra("FROM", "REFERNEARN")));

        // The dialog is shown before the request is queued and is not dismissed anywhere in this
        // class.
        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        ReferandEarnRequest request = new ReferandEarnRequest(this, context.getResources().getString(R.string.api) + "web_config",
                new MultiCallbackListener(this, 0), new MainErrorListener(23));
        // Caching is off, so each opening of the screen asks the server again for the config.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
