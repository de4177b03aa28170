/*
 * Shows terms text fetched from the server. onCreate sets the localized title and no-data text,
 * and keeps the empty-state view, the content container and the text view as public fields. It
 * then shows a loading dialog and queues one uncached terms_conditions request, whose reply goes
 * to a listener that holds this screen. The back arrow uses the shared navigation listener with
 * kind 0, and the FROM extra is read before that listener is attached.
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
 * Screen with the terms and conditions.
 */
public class TermsAndConditionActivity extends AppCompatActivity {
    // The screen that opened this one ("FROM" extra); back returns to it.
    public String from;
    /**
     * Source of every localized string on this screen, the API base URL included.
     */
    public Context localeContext;
    /**
     * Shown just before the request is queued; nothing in onCreate dismisses it.
     */
    public LoadingDialog progressDialog;
    /**
     * Empty-state view and the container for the terms. They are public, like termsText, so
     * objects handed this activity can reach them.
     */
    public View noDataView;
    public View contentView;
    public TextView termsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_terms_and_condition);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        localeContext = LocaleHelper.setLocale(this);
        // A missing extra leaves from null.
        from = getIntent().getStringExtra("FROM");
        ((TextView) findViewById(R.id.termstitleid)).setText(localeContext.getResources().getString(R.string.terms_and_conditions));
        noDataView = findViewById(R.id.noterms);
        ((TextView) noDataView).setText(localeContext.getResources().getString(R.string.no_data_found));
        contentView = findViewById(R.id.termslayout);
        termsText = findViewById(R.id.termstext);
        findViewById(R.id.backfromterms).setOnClickListener(new NavigationClickListener(this, 0));

        progressDialog = new LoadingDialog(this);
        progressDialog.show();
        // The URL is the API base plus terms_conditions with no query. The error listener is built
        // with kind 0.
        TermsConditionsRequest request = new TermsConditionsRequest(this, localeContext.getResources().getString(R.string.api) + "terms_conditions",
                new TermsResponseListener(this), new ActivityErrorLogListener(0));
        // Caching is off so every visit fetches the current terms.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
