package com.dorvedor.onlinecasino.ui.fragments;

/**
 * The user's own Ludo challenges (made or accepted), with cancel and share.
 * GET my_challenge_list/GAMEID (prefs "gameinfo" gameid); the reply goes to MultiCallbackListener kind 7.
 */
public class MyContestLudoFragment extends LudoChallengeListFragment {
    public MyContestLudoFragment() {
        // The endpoint and kind 7 are a pair: the kind decides which handler gets the
        // my_challenge_list reply.
        super("my_challenge_list", 7);
    }
}
