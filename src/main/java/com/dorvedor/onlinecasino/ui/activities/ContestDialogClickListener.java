/*
 * Click handler for two dialogs; the constructor used fixes the mode, and the same fields hold
 * different values in each mode. In mode 0, from SelectedMyContestActivity, a checked radio button
 * requires non-blank text, and its trimmed form is written into the caller's reasons array. The
 * dialog then closes and updateErrorResult sends that reason. In mode 1, from
 * LudoLivematchAdapter, it closes the dialog and passes the stored challenge id, coin, button and
 * password strings to openUserDetailDialog in constructor order.
 */
package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvedor.onlinecasino.ui.adapters.LudoLivematchAdapter;

import java.io.IOException;
import java.io.Serializable;

public final class ContestDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final TextView view;
    public final Object input;
    /**
     * Mode 0 stores the caller's String[] itself, not a copy, so writing element 0 changes the
     * array the caller holds. Mode 1 stores a String here.
     */
    public final Serializable values;
    public final Dialog dialog;
    public final String contestId;
    public final String gameId;
    public final String userId;

    public ContestDialogClickListener(SelectedMyContestActivity selectedMyContestActivity, RadioButton radioButton, EditText editText, String[] reasons, Dialog dialog, String contestId, String gameId, String userId) {
        mode = 0;
        this.owner = selectedMyContestActivity;
        view = radioButton;
        this.input = editText;
        this.values = reasons;
        this.dialog = dialog;
        this.contestId = contestId;
        this.gameId = gameId;
        this.userId = userId;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SelectedMyContestActivity selectedMyContestActivity = (SelectedMyContestActivity) owner;
                selectedMyContestActivity.getClass();
                if (((RadioButton) this.view).isChecked()) {
                    EditText editText = (EditText) input;
                    // Text of only spaces also counts as empty after trim, so the error is shown,
                    // the dialog stays open and nothing is sent.
                    if (TextUtils.equals(editText.getText().toString().trim(), "")) {
                        editText.setError("Please describe your problem");
                        return;
                    }
                    ((String[]) values)[0] = android.support.v4.media.TextHelpers.trimmedText(editText);
                }
                dialog.dismiss();
                try {
                    // With the radio button unchecked, this sends whatever values[0] already held.
                    // An IOException only prints a stack trace because the dialog is already
                    // closed.
                    selectedMyContestActivity.updateErrorResult(contestId, gameId, userId, ((String[]) values)[0]);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                LudoLivematchAdapter ludoLivematchAdapter = (LudoLivematchAdapter) owner;
                ludoLivematchAdapter.getClass();
                dialog.dismiss();
                ludoLivematchAdapter.openUserDetailDialog(contestId, gameId, this.view, userId, (String) input, (String) values);
                return;
        }
    }

    public ContestDialogClickListener(LudoLivematchAdapter ludoLivematchAdapter, Dialog dialog, String challengeId, String coin, TextView playButton, String withPassword, String challengePassword, String withPassword2) {
        mode = 1;
        this.owner = ludoLivematchAdapter;
        this.dialog = dialog;
        this.contestId = challengeId;
        this.gameId = coin;
        view = playButton;
        this.userId = withPassword;
        this.input = challengePassword;
        this.values = withPassword2;
    }
}
