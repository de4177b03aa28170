/*
 * Dialog click listener whose kind picks one action: request image-read permission, request
 * external-storage write permission, or reset a Razorpay SDK flag and notify the SDK.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.razorpay.OpinionatedSoln;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public final Activity activity;

    public PermissionClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                // Both permission kinds use request code 1, so the activity's result handler
                // cannot tell them apart by code alone.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 1);
                return;
            }
            case 1: {
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                return;
            }
            default:
                // Every kind other than 0 or 1 lands here, and the flag is written false before
                // the toast and the SDK callback.
                com.razorpay.q.l(activity).putBoolean("opinionated_soln", false).apply();
                Toast.makeText(activity, "Status will be shown in logs. RAZORPAY_SDK", Toast.LENGTH_LONG).show();
                OpinionatedSoln.INSTANCE.sendCallbackIfExists();
                return;
        }
    }
}
