package com.dorvedor.onlinecasino.ui.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Upcoming matches of the selected game.
 */
public class UpcomingFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;

    /** Reloads the host screen with the same intent, without animation. */
    public void refresh() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
        activity.overridePendingTransition(0, 0);
        startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }
}
