package com.dorvedor.onlinecasino.ui.fragments;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * The user's own Ludo challenges.
 */
public class MyContestLudoFragment extends Fragment {
    public LoadingDialog loadingDialog;
    public JSONArray challengeArray;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;

    /** Shows the challenges of challengeArray; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL() {
    }
}
