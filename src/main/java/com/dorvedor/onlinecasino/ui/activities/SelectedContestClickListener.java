/*
 * Closes a dialog on SelectedMyContestActivity and shows the content layout with the progress and
 * no-data layouts hidden. Every type value takes the same path, so the type field does not change
 * the outcome.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.view.View;

public final class SelectedContestClickListener implements View.OnClickListener {
    public final int type;
    public final SelectedMyContestActivity activity;
    public final Dialog dialog;

    public SelectedContestClickListener(SelectedMyContestActivity activity, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // GONE rather than INVISIBLE, so the hidden layouts take no layout space.
                activity.progressLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                // The dialog is dismissed only after the layouts have been switched.
                this.dialog.dismiss();
                break;
            default:
                activity.progressLayout.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                activity.noDataLayout.setVisibility(View.GONE);
                this.dialog.dismiss();
                break;
        }
    }
}
