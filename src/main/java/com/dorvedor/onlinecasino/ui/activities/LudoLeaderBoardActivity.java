package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen showing the Ludo leader board: GET ludo_leader_board, reply to trusted.a kind 21 ("list").
 */
public class LudoLeaderBoardActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog;
    public LinearLayout rows;

    /** Shows the rows the server sent, or the empty text. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray array) {
        findViewById(R.id.ludolistempty).setVisibility(array.length() == 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < array.length(); i++) {
            JSONObject row = array.optJSONObject(i);
            TextView text = new TextView(this);
            text.setPadding(0, 8, 0, 8);
            text.setText(getString(R.string.ludo_leaderboard_row, i + 1, row.optString("name"), row.optString("total_win"), row.optString("winning_price")));
            rows.addView(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ludo_list);
        ((TextView) findViewById(R.id.ludolisttitle)).setText(R.string.ludo_leaderboard);
        rows = findViewById(R.id.ludolistrows);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AuthenticatedJsonRequest request = new AuthenticatedJsonRequest(getString(R.string.api) + "ludo_leader_board",
                new androidx.browser.trusted.a(this, 21), new MainErrorListener(0), new UserLocalStore(this));
        request.setShouldCache(false);
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }
}
