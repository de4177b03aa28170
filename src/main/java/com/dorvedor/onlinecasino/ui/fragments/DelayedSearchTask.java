package com.dorvedor.onlinecasino.ui.fragments;

import android.content.SharedPreferences;

/**
 * Search of the ongoing Ludo list by the query saved in prefs "ludosearch" ludofullsearch.
 * Kind 1 runs 700 ms after the last keystroke and filters the list. Kind 0 runs once, 2500 ms
 * after the view is made, when the list has had time to load: it puts a saved query back into the
 * search box, whose watcher then schedules kind 1.
 */
public final class DelayedSearchTask implements Runnable {
    public final OnGoingLudoFragment fragment;
    public final SharedPreferences prefs;
    public final int kind;

    public DelayedSearchTask(OnGoingLudoFragment fragment, SharedPreferences prefs, int kind) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.searchText == null) {
            return;
        }
        String query = prefs.getString("ludofullsearch", "");
        if (kind == 0) {
            if (!query.isEmpty() && !query.contentEquals(fragment.searchText.getText())) {
                fragment.searchText.setText(query);
            }
            return;
        }
        new OnGoingLudoSearchWatcher(fragment).onTextChanged(query, 0, 0, query.length());
    }
}
