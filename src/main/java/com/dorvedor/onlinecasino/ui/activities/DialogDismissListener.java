package com.dorvedor.onlinecasino.ui.activities;

import android.app.Dialog;
import android.view.View;

/** A dialog button that closes its dialog; the kind tells which dialog it serves. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The kind does not change the click: every kind only dismisses.
     */
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
