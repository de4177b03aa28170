/*
 * Click handler holding a kind, a challenge task and a dialog; whatever the kind, a click only
 * dismisses the held dialog.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Dialog;
import android.view.View;

import com.dorvedor.onlinecasino.ui.activities.CreateChallengeTask;

/**
 * Kind 6: the OK button of the "contest created" dialog closes it.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final CreateChallengeTask task;
    public final Dialog dialog;

    /**
     * The dialog must be non-null, since onClick dismisses it without a check.
     */
    public ViewClickListener(int kind, CreateChallengeTask task, Dialog dialog) {
        this.kind = kind;
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
