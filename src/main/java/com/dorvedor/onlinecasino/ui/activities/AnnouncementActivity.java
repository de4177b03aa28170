/*
 * Fetches the announcements and shows each one's description text in a list screen. onCreate sets
 * the localized title, shows a loading dialog and queues a GET to the api base plus
 * "announcement", whose reply goes to a listener built with this screen. The parse method turns a
 * JSON array of rows into strings, in server order, for GameLists.show.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen listing the announcements (their links open).
 */
public class AnnouncementActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    /** Shows the rows the server sent. */
    public void JSON_PARSE_DATA_AFTER_WEBCALLannounccement(JSONArray array) {
        // There is one string per array element, so an empty array shows an empty list.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            // A row without "announcement_desc" adds an empty string, because optString returns ""
            // for a missing key.
            rows.add(row.optString("announcement_desc"));
        }
        GameLists.show(this, rows);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These resources belong to the saved language, so the title and the api base follow it.
        android.content.res.Resources resources = LocaleHelper.setLocale(this).getResources();
        GameLists.open(this, resources.getString(R.string.announcement));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = resources.getString(R.string.api) + "announcement";
        // Errors go to ActivityErrorLogListener with code 0.
        Volley.newRequestQueue(this).add(new GameJsonRequest(this, url, new androidx.browser.trusted.a(this, 12), new ActivityErrorLogListener(0)));
    }
}
