package com.dorvedor.onlinecasino.ui.fragments;

/**
 * Ongoing matches of the selected game (prefs "gameinfo").
 */
public class OnGoingFragment extends MatchListFragment {
    public OnGoingFragment() {
        // 8 is the pull-to-refresh kind, 13 the reply kind, and "LIVE" the MatchAdapter mode.
        super("all_ongoing_match", 8, 13, "LIVE");
    }
}
