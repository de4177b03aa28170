/*
 * Completion listener for the activity's readiness check: a true result starts the payment with
 * the activity's payment type, and a false one shows a setup error.
 */
package com.dorlera.cashfreesdk.ui.gpay;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class GooglePayReadyListener implements OnCompleteListener {
    public final GooglePayActivity activity;

    public GooglePayReadyListener(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        try {
            // getResult(RuntimeException.class) surfaces any task failure as a RuntimeException,
            // so it shows the generic error.
            if ((Boolean) ((Task<?>) task).getResult(RuntimeException.class)) {
                activity.startPayment(GooglePayActivity.getPaymentType(activity));
            } else {
                activity.showError("Either you don't have gpay app or it has not been configure with your bank", false);
            }
        } catch (RuntimeException e) {
            activity.showError("Unknown Error Occurred.", false);
        }
    }
}
