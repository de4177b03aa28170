// Stand-in for the Cashfree PG SDK (not served): QuickCheckoutBottomSheetDialog, the saved methods for a one-tap payment.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class QuickCheckoutBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;

    public QuickCheckoutBottomSheetDialog(Context context) {
        super(context);
    }

    public static final class QuickCheckoutAdapter {
        public interface QuickCheckoutItemListener {
            void onSelect(PaymentInitiationData paymentInitiationData);
        }
    }
}
