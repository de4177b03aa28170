package androidx.browser.trusted;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.Comparator;

/**
 * Comparator chosen by kind. 3 orders the Cashfree net-banking options alphabetically by the
 * bank name shown, for the "show more" list.
 */
public final class PaymentOptionNameComparator implements Comparator {
    public final int kind;

    public PaymentOptionNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // kind is not read, so every instance compares by display name. Case is ignored: "hdfc"
        // and "HDFC" tie, and a null display name throws.
        return ((PaymentOption) first).getDisplay().compareToIgnoreCase(((PaymentOption) second).getDisplay());
    }
}
