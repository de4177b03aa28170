/*
 * Opens the shared list layout with the leaderboard title, shows a loading dialog and queues a GET
 * of leader_board. JSON_PARSE_DATA_AFTER_WEBCALL turns the returned array into numbered rows.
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
 * Screen showing the leader board: players by their winnings.
 */
public class LeaderboardActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;

    /** Shows the rows the server sent. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            // Example: index 0 with user_name "player1" and winning "120" gives "1. <b>player1</b>
            // 120", which GameLists renders with the name in bold.
            rows.add((i + 1) + ". <b>" + row.optString("user_name") + "</b> " + row.optString("winning"));
        }
        // An empty array shows the list's empty text.
        GameLists.show(this, rows);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.content.res.Resources resources = LocaleHelper.setLocale(this).getResources();
        GameLists.open(this, resources.getString(R.string.leaderboard));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        String url = resources.getString(R.string.api) + "leader_board";
        Volley.newRequestQueue(this).add(new GameJsonRequest(this, url, new androidx.browser.trusted.a(this, 18), new ActivityErrorLogListener(0)));
    }
}
