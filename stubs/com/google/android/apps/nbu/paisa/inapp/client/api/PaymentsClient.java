// Stand-in for the Google Pay (India) in-app client PaymentsClient (not served): ready when the
// Google Pay app is installed; a payment opens that app for a result.
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.NoSuchAlgorithmException;

public class PaymentsClient {
    static final String GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";
    static final String EXTRA_PAYMENT_DATA = "paymentData";

    PaymentsClient() {
    }

    public Task<Boolean> isReadyToPay(Context context, String isReadyToPayRequestJson) throws NoSuchAlgorithmException {
        try {
            context.getPackageManager().getPackageInfo(GPAY_PACKAGE, 0);
            return Tasks.forResult(true);
        } catch (PackageManager.NameNotFoundException e) {
            return Tasks.forResult(false);
        }
    }

    /** Opens the Google Pay app with the request; its answer comes back to onActivityResult. */
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(GPAY_PACKAGE);
        intent.putExtra(EXTRA_PAYMENT_DATA, paymentDataRequestJson);
        activity.startActivityForResult(intent, requestCode);
    }
}
