package com.dorvedor.onlinecasino.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

import org.json.JSONArray;

/**
 * Ongoing lotteries.
 */
public class OngoingLotteryFragment extends Fragment {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;
    public TextView noOngoingText;

    /** Shows the ongoing lotteries; the list view comes with the layout. */
    public void JSON_PARSE_DATA_AFTER_WEBCALL(JSONArray lotteries) {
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
