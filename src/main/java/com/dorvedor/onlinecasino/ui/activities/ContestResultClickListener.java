/*
 * Click handler for a contest result dialog; each instance carries its own action number, and each
 * branch closes the dialog and calls one result method on SelectedMyContestActivity. Action 0
 * reports a win, 1 opens the error dialog and any other value reports a loss.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

public final class ContestResultClickListener implements View.OnClickListener {
    public final int action;
    public final SelectedMyContestActivity activity;
    public final Dialog dialog;
    public final String contestId;
    public final String gameId;
    public final String userId;

    public ContestResultClickListener(SelectedMyContestActivity activity, Dialog dialog, String contestId, String gameId, String userId, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
        this.contestId = contestId;
        this.gameId = gameId;
        this.userId = userId;
    }

    @Override 
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A win is sent only if selectedReason or otherReason is non-empty.
                // TextUtils.equals returns false for null, so a null field also passes. If both
                // are empty, the dialog stays open and a toast is shown.
                if (!TextUtils.equals(activity.selectedReason, "") || !TextUtils.equals(activity.otherReason, "")) {
                    dialog.dismiss();
                    try {
                        activity.updateWonResult(contestId, gameId, userId);
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                Toast.makeText(activity, "Please select reason", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                activity.getClass();
                dialog.dismiss();
                activity.openErrorDialog(contestId, gameId, userId);
                return;
            default:
                activity.getClass();
                dialog.dismiss();
                activity.updateLostResult(contestId, gameId, userId);
                return;
        }
    }
}
