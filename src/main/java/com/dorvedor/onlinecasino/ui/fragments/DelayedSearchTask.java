package com.dorvedor.onlinecasino.ui.fragments;

import android.content.SharedPreferences;

/**
 * Search of the ongoing Ludo list. Kind 1 runs 700 ms after the last keystroke in the list's own
 * box and filters the list by the query saved in prefs "ludosearch" ludofullsearch. Kind 0 runs
 * every 2500 ms: when the Ludo screen's search box (prefs "ludosearch" searchdata, "***********"
 * when closed) has changed, it puts that query into the list's box, whose watcher schedules kind 1.
 */
public final class DelayedSearchTask implements Runnable {
    public final OnGoingLudoFragment fragment;
    public final SharedPreferences prefs;
    public final int kind;
    /**
     * This starts at the closed marker, so a box that is still closed on the first run changes
     * nothing.
     */
    private String lastScreenQuery = "***********";

    public DelayedSearchTask(OnGoingLudoFragment fragment, SharedPreferences prefs, int kind) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Leaving here also stops kind 0 from posting itself again, so polling ends once the
        // fragment is detached or its box is gone.
        if (!fragment.isAdded() || fragment.searchText == null) {
            return;
        }
        if (kind == 0) {
            String screenQuery = prefs.getString("searchdata", "***********");
            if (!screenQuery.equals(lastScreenQuery)) {
                lastScreenQuery = screenQuery;
                // The closed marker clears the list's box rather than putting the marker text into
                // it.
                fragment.searchText.setText(screenQuery.equals("***********") ? "" : screenQuery);
            }
            // Kind 0 posts itself again after every run, so a single post keeps it polling.
            fragment.slowHandler.postDelayed(this, fragment.slowDelay);
            return;
        }
        String query = prefs.getString("ludofullsearch", "");
        // The whole saved query is passed as newly typed text: start 0, nothing replaced, count
        // equal to its length.
        new OnGoingLudoSearchWatcher(fragment).onTextChanged(query, 0, 0, query.length());
    }
}
