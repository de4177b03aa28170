/*
 * Builds the about-us screen. It fixes portrait orientation, records a screen view and sets
 * localized titles. It then shows a loading dialog and posts one uncached request to the server's
 * about_us path, whose callback is handed the about text view.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Screen showing the "about us" text the server holds.
 */
public class AboutUsActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    public View noDataLayout;
    public View aboutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_about_us);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Text is read from this context's resources rather than the activity's own, so labels
        // follow whatever locale setLocale applied.
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(R.id.abouttitleid)).setText(context.getResources().getString(R.string.about_us));
        noDataLayout = findViewById(R.id.noabout);
        ((TextView) noDataLayout).setText(context.getResources().getString(R.string.no_data_found));
        aboutLayout = findViewById(R.id.aboutlayout);
        findViewById(R.id.backfromabout).setOnClickListener(v -> onBackPressed());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AboutUsJsonRequest request = new AboutUsJsonRequest(this, context.getResources().getString(R.string.api) + "about_us",
                new com.cashfree.pg.image_caching.SharedCallback(1, this, findViewById(R.id.abouttext)), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
        // Caching is turned off so every opening of the screen asks the server afresh instead of
        // reusing a stored reply.
        request.setShouldCache(false);
        // A new request queue is made on each creation, and the request joins it at once.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
