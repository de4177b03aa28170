/*
 * Lists the top players of each game. onCreate opens the shared list layout through GameLists with
 * the localized title, shows a loading dialog and queues an uncached top_players request whose
 * reply goes to a callback listener of kind 5. JSON_PARSE_DATA_AFTER_WEBCALLgame turns the games
 * into tappable tabs, each holding the whole top-players object and its own game, and then clicks
 * the first tab. JSON_PARSE_DATA_AFTER_WEBCALL numbers one game's players into HTML-tagged rows
 * and hands them to GameLists to show.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.Volley;
import com.cashfree.pg.ui.hidden.checkout.adapter.AdapterClickListener;
import com.dorvedor.onlinecasino.R;
import com.dorvedor.onlinecasino.utils.LoadingDialog;
import com.dorvedor.onlinecasino.utils.LocaleHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with the top players of each game: one tab a game, the first shown.
 */
public class TopPlayerActivity extends AppCompatActivity {
    public Context localeContext;
    public LoadingDialog loadingDialog;
    /**
     * Each call of the list method appends to this list. Nothing in this class removes entries.
     */
    public final ArrayList<JSONObject> playerList = new ArrayList<>();

    /** Shows one tab a game; a tap shows that game's top players. */
    public void JSON_PARSE_DATA_AFTER_WEBCALLgame(JSONArray games, JSONObject topPlayers) {
        LinearLayout tabs = findViewById(R.id.gametabsll);
        // Clearing first means a repeated reply replaces the tabs instead of adding to them.
        tabs.removeAllViews();
        for (int i = 0; i < games.length(); i++) {
            JSONObject game = games.optJSONObject(i);
            TextView tab = new TextView(this);
            tab.setText(game.optString("game_name"));
            // Padding is 24 pixels on every side of each tab.
            tab.setPadding(24, 24, 24, 24);
            tab.setOnClickListener(new AdapterClickListener(this, topPlayers, game, 3));
            tabs.addView(tab);
        }
        // A programmatic click on the first tab shows its list without a user tap. With no games
        // the guard skips it and the list stays empty.
        if (tabs.getChildCount() > 0) {
            tabs.getChildAt(0).performClick();
        }
    }

    /** Puts the top players of one game in the list. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray players, String gameName) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < players.length(); i++) {
            try {
                playerList.add(players.getJSONObject(i));
                // Numbering uses the array index plus one, e.g. the second player, ana, with
                // winning 500 gives "2. <b>ana</b> 500". If user_name or winning is missing the
                // row is skipped, but the object was already added to playerList.
                rows.add((i + 1) + ". <b>" + players.getJSONObject(i).getString("user_name") + "</b> " + players.getJSONObject(i).getString("winning"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        GameLists.show(this, rows);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed before GameLists.open, because the title comes from this context's resources.
        localeContext = LocaleHelper.setLocale(this);
        GameLists.open(this, localeContext.getResources().getString(R.string.top_players));
        // The back arrow comes from the layout that GameLists opened and gets navigation kind 1.
        findViewById(R.id.backfromlist).setOnClickListener(new NavigationClickListener(this, 1));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        TopPlayerRequest request = new TopPlayerRequest(this, localeContext.getResources().getString(R.string.api) + "top_players",
                new MultiCallbackListener(this, 5), new ActivityErrorLogListener(0));
        request.setShouldCache(false);
        // This queue is built from the activity itself, not from the application context.
        Volley.newRequestQueue(this).add(request);
    }
}
