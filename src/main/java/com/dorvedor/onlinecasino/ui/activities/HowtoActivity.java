/*
 * Loads the how-to video list from the API and shows one row per entry. onCreate shows a loading
 * dialog and queues the request. JSON_PARSE_DATA_AFTER_WEBCALL rebuilds the rows from an array of
 * objects with youtube_link_title and youtube_link. That method reads the localized context and
 * the list set in onCreate, so it must run after onCreate.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.AnalyticsUtil;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with the how-to-play videos.
 */
public class HowtoActivity extends AppCompatActivity {
    public Context context;
    public LoadingDialog loadingDialog;
    public LinearLayout videoList;

    /** One row per video: its title, the embedded player and a button that opens it in YouTube. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        // Clearing the list first means a repeated call replaces the rows instead of adding to
        // them.
        videoList.removeAllViews();
        for (int i = 0; i < array.length(); i++) {
            // The try sits inside the loop, so an entry missing a key only skips its own row.
            try {
                JSONObject json = array.getJSONObject(i);
                View row = getLayoutInflater().inflate(R.layout.howto_data, (ViewGroup) videoList, false);
                ((TextView) row.findViewById(R.id.howtotitle)).setText(json.getString("youtube_link_title"));
                WebView player = row.findViewById(R.id.howtovideo);
                // The embedded YouTube player in the iframe needs JavaScript to run.
                player.getSettings().setJavaScriptEnabled(true);
                player.setWebChromeClient(new HowtoWebChromeClient(this));
                // youtube_link is treated as the video id and appended to the embed URL.
                player.loadData("<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + json.getString("youtube_link") + "\" frameborder=\"0\" allowfullscreen></iframe>", "text/html", "utf-8");
                Button open = row.findViewById(R.id.howtoyoutube);
                open.setText(context.getResources().getString(R.string.watch_on_youtube));
                open.setTag(json.getString("youtube_link"));
                open.setOnClickListener(new HowtoClickListener(this, 0));
                videoList.addView(row);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Chrome client of the video web view. */
    public class MyCrome extends WebChromeClient {
        public MyCrome() {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_howto);
        AnalyticsUtil.initialize(FirebaseAnalytics.getInstance(getApplicationContext()));
        AnalyticsUtil.recordScreenView(this);
        // Strings read through this context follow the saved app language, not the system
        // language.
        context = LocaleHelper.setLocale(this);
        ((TextView) findViewById(R.id.howtotitleid)).setText(context.getResources().getString(R.string.how_to_play));
        videoList = findViewById(R.id.howtoll);
        findViewById(R.id.backfromhowto).setOnClickListener(new HowtoClickListener(this, 1));

        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        HowtoRequest request = new HowtoRequest(this, context.getResources().getString(R.string.api) + "youtube_link",
                new androidx.browser.trusted.a(this, 16), new androidx.constraintlayout.core.state.VolleyErrorLogger(0));
        // Caching is off, so each opening of the screen fetches the current list.
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
