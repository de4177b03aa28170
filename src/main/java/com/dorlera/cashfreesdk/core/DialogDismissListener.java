package com.dorlera.cashfreesdk.core;

import android.content.DialogInterface;

/**
 * Clears the activity's progressShowing flag whenever the dialog closes, however it was dismissed.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PaymentBaseActivity activity;

    public DialogDismissListener(PaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.progressShowing = false;
    }
}
