/*
 * Shows one spinner dialog, built on first use and kept for reuse, and hides it again. show and
 * dismiss may each be called any number of times, since both check the dialog's current state
 * first.
 */
package com.dorvedor.onlinecasino.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** A spinner over the screen while a request runs; it cannot be cancelled by the user. */
public class LoadingDialog {
    private final Context context;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void show() {
        // Skips showing for an activity that is already finishing, because its window is going
        // away; no dialog is created in that case either.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Built once and reused by later calls, so dismiss and isShowing always act on the same
        // dialog.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Does nothing before the first show, when there is no dialog yet.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
