// Stand-in for Paystack Android SDK (not served under the names the tree calls): co.paystack.android.PaystackSdk.chargeCard.
// Reaches no Paystack server: the charge fails (onError) unless a test calls setPaid(true); both report the charge's reference.
package co.paystack.android;

import android.app.Activity;

import co.paystack.android.model.Charge;

public final class PaystackSdk {
    private static volatile boolean paid;
    private static int count;

    private PaystackSdk() {
    }

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void chargeCard(Activity activity, Charge charge, Paystack.TransactionCallback callback) {
        Transaction transaction = new Transaction("T" + System.currentTimeMillis() + "_" + (++count));
        boolean isPaid = paid && charge.getCard() != null && charge.getCard().isValid();
        activity.runOnUiThread(() -> {
            callback.beforeValidate(transaction);
            if (isPaid)
                callback.onSuccess(transaction);
            else
                callback.onError(new RuntimeException("Charge declined"), transaction);
        });
    }
}
