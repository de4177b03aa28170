package com.dorvedor.onlinecasino.ui.activities;

/** The sign-up screen as its phone verification callbacks reach it. */
public final class ActivityHolder {
    /**
     * Lets verification callbacks reach the sign-up screen without being inner classes of it.
     */
    public final CreateNewAccount activity;

    public ActivityHolder(CreateNewAccount activity) {
        this.activity = activity;
    }
}
