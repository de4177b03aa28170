package com.dorvedor.onlinecasino.ui.activities;

/** The Ludo screen as its create-challenge flow reaches it. */
public final class ChallengeHelper {
    /**
     * The screen the create-challenge flow works on; set once at construction.
     */
    public final LudoActivity activity;

    public ChallengeHelper(LudoActivity activity) {
        this.activity = activity;
    }
}
