package com.dorvedor.onlinecasino.ui.activities;

/** The login screen as its localized POST requests (forgot password) reach it. */
public final class LocalizedRequestHost {
    public final MainActivity activity;

    /**
     * It keeps only the login activity.
     */
    public LocalizedRequestHost(MainActivity activity) {
        this.activity = activity;
    }
}
