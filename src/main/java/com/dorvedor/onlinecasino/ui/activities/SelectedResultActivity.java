/*
 * Opens a list titled with the match number and requests match_result/<id> with caching off;
 * ResultResponseListener passes the returned rows back to JSON_PARSE_DATA_AFTER_WEBCALL, which
 * formats one line per player and hands them to GameLists.show.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LocaleHelper;
import com.dorvedor.onlinecasino.utils.UserLocalStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen with the result of one finished match (extra M_ID): its players with kills and prizes.
 */
public class SelectedResultActivity extends AppCompatActivity {
    public UserLocalStore userLocalStore;
    public Context context;

    /** Shows the result rows of the match. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray results) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject row = results.optJSONObject(i);
            // Rows keep the server's order and carry HTML bold and line-break tags; a first row
            // with pubg_id "Ace" and user_name "sam" starts "1. <b>Ace</b> (sam)<br>", then the
            // localized kills and prize text.
            rows.add((i + 1) + ". <b>" + row.optString("pubg_id") + "</b> (" + row.optString("user_name") + ")<br>"
                    + context.getResources().getString(R.string.kills_prize, row.optString("killed"), row.optString("win_prize")));
        }
        GameLists.show(this, rows);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The localized context is set before any string is read, including the title built next.
        context = LocaleHelper.setLocale(this);
        userLocalStore = new UserLocalStore(this);
        String matchId = getIntent().getStringExtra("M_ID");
        GameLists.open(this, context.getResources().getString(R.string.match) + " #" + matchId);
        String url = context.getResources().getString(R.string.api) + "match_result/" + matchId;
        SelectedResultRequest request = new SelectedResultRequest(this, url, new ResultResponseListener(this), new RequestErrorListener(0));
        request.setShouldCache(false);
        Volley.newRequestQueue(this).add(request);
    }
}
