package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store screen listing one row per item the server sends (products, orders): title, empty
 * text, list and back button, then a loading dialog while the screen's request runs.
 */
abstract class StoreListActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    private LinearLayout list;
    private TextView emptyView;
    private int rowLayout;

    /** Fills the row made from rowLayout with one item of the reply. */
    abstract void bindRow(View row, JSONObject json) throws JSONException;

    /** One row per item, or the empty text when there is none. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Old rows are removed first, so a repeat reply replaces the list instead of adding to it.
        list.removeAllViews();
        // The empty text depends only on the array length. If every item fails to bind, the list
        // stays blank with no empty text shown.
        emptyView.setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);
                // Not attached at inflation, so a row is added only after bindRow succeeds.
                View row = getLayoutInflater().inflate(rowLayout, list, false);
                bindRow(row, json);
                list.addView(row);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Called from onCreate: lays out the screen, shows the loading dialog and sends the request, uncached. */
    void setUpList(int layout, int titleId, int title, int emptyId, int emptyText, int listId, int backId, int rowLayout, Request<?> request) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(layout);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(titleId)).setText(context.getResources().getString(title));
        emptyView = findViewById(emptyId);
        emptyView.setText(context.getResources().getString(emptyText));
        list = findViewById(listId);
        this.rowLayout = rowLayout;
        findViewById(backId).setOnClickListener(v -> onBackPressed());

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // Caching is turned off by this method, for every subclass.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
