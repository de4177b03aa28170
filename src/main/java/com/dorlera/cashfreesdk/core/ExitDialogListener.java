/*
 * Handles the "Yes" button of PaymentActivity's exit dialog. It returns a CANCELLED result and
 * finishes through the exit handler, runs the default back behaviour, records a back-exit event
 * and then posts the event log.
 */
package com.dorlera.cashfreesdk.core;

import android.content.DialogInterface;

import com.dorlera.cashfreesdk.utils.PaymentConstants;

/**
 * exit dialog listener class, when user has selected yes to exit.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final PaymentActivity activity;

    public ExitDialogListener(PaymentActivity paymentActivity) {
        this.activity = paymentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.exitHandler.handleCancel(activity);
        activity.callSuperOnBackPressed();
        activity.analytics.addEvent(PaymentConstants.AnalyticsEvent.NAV_BACK_EXIT);
        // logEvent passes this name through AnalyticsEvent.valueOf, so CANCELLED must also exist
        // as an AnalyticsEvent constant.
        activity.logEvent(PaymentConstants.TxStatus.CANCELLED.toString());
    }

}
