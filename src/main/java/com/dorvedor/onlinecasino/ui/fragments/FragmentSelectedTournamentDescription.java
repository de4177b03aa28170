package com.dorvedor.onlinecasino.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.dorvedor.onlinecasino.utils.LoadingDialog;

/**
 * Description tab of a tournament match: rules, room details and player names.
 */
public class FragmentSelectedTournamentDescription extends Fragment {
    public Context context;
    public Resources resources;
    public LoadingDialog loadingDialog;
    public String roomId;
    // The package of the game app the match is played in.
    public String packageName;

    /** Opens the game app, or its store page when it is not installed. */
    public void openApplication(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
