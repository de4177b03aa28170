// Stand-in for Paystack Android SDK (not served under the R8 names the tree calls): co.paystack.android.Transaction, a charge's reference.
package co.paystack.android;

public class Transaction {
    private final String reference;

    public Transaction(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    @Override
    public String toString() {
        return "Transaction{reference='" + reference + "'}";
    }
}
