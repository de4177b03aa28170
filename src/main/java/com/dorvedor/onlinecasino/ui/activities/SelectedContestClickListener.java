package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.view.View;

/**
 * The type picks the branch; both branches currently do the same thing. Each click hides the
 * progress and empty views, shows the content view and closes the dialog.
 */
public final class SelectedContestClickListener implements View.OnClickListener {
    public final int type;
    public final SelectedMyContestActivity activity;
    public final Dialog dialog;

    public SelectedContestClickListener(SelectedMyContestActivity selectedMyContestActivity, Dialog dialog, int i) {
        this.type = i;
        this.activity = selectedMyContestActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SelectedMyContestActivity selectedMyContestActivity = this.activity;
                selectedMyContestActivity.progressLayout.setVisibility(View.GONE);
                selectedMyContestActivity.contentLayout.setVisibility(View.VISIBLE);
                selectedMyContestActivity.noDataLayout.setVisibility(View.GONE);
                this.dialog.dismiss();
                break;
            default:
                SelectedMyContestActivity selectedMyContestActivity2 = this.activity;
                selectedMyContestActivity2.progressLayout.setVisibility(View.GONE);
                selectedMyContestActivity2.contentLayout.setVisibility(View.VISIBLE);
                selectedMyContestActivity2.noDataLayout.setVisibility(View.GONE);
                this.dialog.dismiss();
                break;
        }
    }
}
