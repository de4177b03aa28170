package com.dorvedor.onlinecasino.ui.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;

/**
 * Finished matches of the selected game, with their results.
 */
public class ResultFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public Resources localeResources;
    public TextView noMatchText;
    public View loadingView;

    /** Shows the matches of the list ("not" for the user's own matches); the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(String listType, JSONArray matches) {
    }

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
