package com.dorvedor.onlinecasino.ui.activities;

/** The splash screen as its update dialog's buttons reach it. */
public final class FirstActivityCallback {
    /**
     * The splash screen the dialog buttons act on; set once at construction.
     */
    public final FirstActivity activity;

    public FirstActivityCallback(FirstActivity activity) {
        this.activity = activity;
    }
}
