package com.dorvedor.onlinecasino.ui.fragments;

/**
 * Finished Ludo challenges of the user: won, lost or canceled.
 * GET challenge_result_list/GAMEID (prefs "gameinfo" gameid); the reply goes to MultiCallbackListener kind 10.
 */
public class ResultLudoFragment extends LudoChallengeListFragment {
    public ResultLudoFragment() {
        super("challenge_result_list", 10);
    }
}
