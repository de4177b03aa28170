/*
 * Fills the shared list screen with leader-board rows, each showing a rank, the name, total wins
 * and winning price.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.os.Bundle;

import com.dorvedor.onlinecasino.R;

import org.json.JSONObject;

/**
 * Screen showing the Ludo leader board: GET ludo_leader_board, reply to trusted.a kind 21 ("list").
 */
public class LudoLeaderBoardActivity extends LudoListActivity {
    @Override
    String rowText(int position, JSONObject row) {
        // position starts at 0, so the first row shows rank 1.
        return getString(R.string.ludo_leaderboard_row, position + 1, row.optString("name"), row.optString("total_win"), row.optString("winning_price"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Error type 0 is passed to MainErrorListener.
        load(R.string.ludo_leaderboard, "ludo_leader_board", 21, 0);
    }
}
