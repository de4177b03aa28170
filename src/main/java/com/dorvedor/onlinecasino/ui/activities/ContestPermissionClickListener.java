/*
 * Answers a dialog button on the contest screen by asking the system for storage or media
 * permissions. The dialogType chosen at construction picks which permission set is requested.
 * Every branch uses request code 1, so the activity's permission-result callback sees code 1
 * whichever set was asked for.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class ContestPermissionClickListener implements DialogInterface.OnClickListener {
    /**
     * type 0 and 1 select the two media-permission sets; any other value falls through to the
     * legacy write-storage request.
     */
    public ContestPermissionClickListener(SelectedMyContestActivity activity, int type) {
        this.dialogType = type;
        this.activity = activity;
    }

    public final int dialogType;
    public final SelectedMyContestActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button index passed as which is ignored; only dialogType decides the request.
        switch (dialogType) {
            case 0:
                activity.getClass();
                // Asks for both full image access and user-selected visual media access in one
                // prompt.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED},
                        1);
                break;
            case 1:
                activity.getClass();
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                        1);
                break;
            default:
                activity.getClass();
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                break;
        }
    }
}
