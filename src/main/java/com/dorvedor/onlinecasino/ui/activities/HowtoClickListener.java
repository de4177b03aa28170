package com.dorvedor.onlinecasino.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public final class HowtoClickListener implements View.OnClickListener {
    public final int action;
    public final HowtoActivity activity;

    public HowtoClickListener(HowtoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Action 0 opens a video. Any other value just goes back.
        if (action != 0) {
            activity.onBackPressed();
        }
        else {
            try {
                // The cast needs the clicked view to be a Button, or a ClassCastException is
                // thrown. Its tag supplies the video id.
                v = (Button) v;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + v.getTag())));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "Youtube not installed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
