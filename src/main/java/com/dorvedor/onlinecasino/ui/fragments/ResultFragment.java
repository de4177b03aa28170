package com.dorvedor.onlinecasino.ui.fragments;

/**
 * Finished matches of the selected game (prefs "gameinfo"), with their results.
 */
public class ResultFragment extends MatchListFragment {
    public ResultFragment() {
        super("all_game_result", 10, 14, "RESULT");
    }
}
