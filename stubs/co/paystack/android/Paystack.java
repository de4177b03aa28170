// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.Paystack, its transaction callback.
package co.paystack.android;

public class Paystack {
    public interface TransactionCallback {
        void onSuccess(Transaction transaction);

        void beforeValidate(Transaction transaction);

        void onError(Throwable error, Transaction transaction);
    }
}
