package com.dorvedor.onlinecasino.ui.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with the top players of each game.
 */
public class TopPlayerActivity extends AppCompatActivity {
    public Context localeContext;
    public LoadingDialog loadingDialog;
    public final ArrayList<JSONObject> playerList = new ArrayList<>();

    /** Shows the game tabs of the top players; the tabs come with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALLgame(JSONArray games, JSONObject topPlayers) {
    }

    /** Puts the top players of one game in the list. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray players, String gameName) {
        for (int i = 0; i < players.length(); i++) {
            try {
                playerList.add(players.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
