/*
 * Handles the "Yes" button of the exit dialog that PaymentBaseActivity.onBackPressed shows. It
 * logs the back press and then calls createOrder, which sends the order cancel request to the
 * server.
 */
package com.dorlera.cashfreesdk.core;

import android.content.DialogInterface;

import com.dorlera.cashfreesdk.utils.PaymentLogger;

/**
 * exit dialog listener class, when user has selected yes to exit.
 */
public final class BackDialogListener implements DialogInterface.OnClickListener {

    public final PaymentBaseActivity activity;

    public BackDialogListener(PaymentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        PaymentLogger.logInfo(activity.logTag, "onBackPressed");
        activity.createOrder();
    }

}
