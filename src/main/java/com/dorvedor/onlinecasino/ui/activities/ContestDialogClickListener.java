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

/**
 * Serves two dialogs: mode 0 for the contest error-report dialog and mode 1 for the live-match
 * adapter's user-detail flow; the constructor used fixes the mode and the types the untyped fields
 * hold.
 */
public final class ContestDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object context;
    public final TextView view;
    public final Object input;
    public final Serializable values;
    public final Dialog dialog;
    public final String contestId;
    public final String gameId;
    public final String userId;

    public ContestDialogClickListener(SelectedMyContestActivity selectedMyContestActivity, RadioButton radioButton, EditText editText, String[] strArr, Dialog dialog, String str, String str2, String str3) {
        mode = 0;
        this.context = selectedMyContestActivity;
        view = radioButton;
        this.input = editText;
        this.values = strArr;
        this.dialog = dialog;
        this.contestId = str;
        this.gameId = str2;
        this.userId = str3;
    }

    @Override
    public final void onClick(View view) {
        Serializable serializable = values;
        Object obj = input;
        Dialog dialog = this.dialog;
        Object obj2 = context;
        switch (mode) {
            case 0:
                String str = contestId;
                String str2 = gameId;
                String str3 = userId;
                int i = SelectedMyContestActivity.counter;
                SelectedMyContestActivity selectedMyContestActivity = (SelectedMyContestActivity) obj2;
                selectedMyContestActivity.getClass();
                // When the free-text option is chosen, an empty or blank description blocks
                // submission and the dialog stays open; otherwise the typed text overwrites the
                // first slot of the shared array.
                if (((RadioButton) this.view).isChecked()) {
                    EditText editText = (EditText) obj;
                    if (TextUtils.equals(editText.getText().toString().trim(), "")) {
                        editText.setError("Please describe your problem");
                        return;
                    }
                    ((String[]) serializable)[0] = android.support.v4.media.TextHelpers.trimmedText(editText);
                }
                dialog.dismiss();
                try {
                    // The first array slot carries the reason, either set earlier by the caller or
                    // by the text just entered.
                    selectedMyContestActivity.updateErrorResult(str, str2, str3, ((String[]) serializable)[0]);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                LudoLivematchAdapter ludoLivematchAdapter = (LudoLivematchAdapter) obj2;
                ludoLivematchAdapter.getClass();
                dialog.dismiss();
                // In mode 1, input and values hold plain strings passed through to the adapter,
                // not an edit box and array.
                ludoLivematchAdapter.openUserDetailDialog(contestId, gameId, this.view, userId, (String) obj, (String) serializable);
                return;
        }
    }

    public ContestDialogClickListener(LudoLivematchAdapter ludoLivematchAdapter, Dialog dialog, String str, String str2, TextView textView, String str3, String str4, String str5) {
        mode = 1;
        this.context = ludoLivematchAdapter;
        this.dialog = dialog;
        this.contestId = str;
        this.gameId = str2;
        view = textView;
        this.userId = str3;
        this.input = str4;
        this.values = str5;
    }
}
