package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;

/**
 * Joined-members tab of a tournament match.
 */
public class FragmentSelectedTournamentJoinedeMember extends Fragment {
    public Context context;
    public View emptyView;

    /** Shows the joined players; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray participants) {
    }
}
