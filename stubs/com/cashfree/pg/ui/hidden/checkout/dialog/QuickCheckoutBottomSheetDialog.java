// Stand-in for the Cashfree PG SDK (not served): QuickCheckoutBottomSheetDialog, the saved methods for a one-tap payment.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class QuickCheckoutBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;
    public final LinearLayout rows;

    /** One row per saved method; pay (enabled once a row is picked) hands the button, tagged with the method, to payListener. */
    public QuickCheckoutBottomSheetDialog(Context context, List<PaymentInitiationData> methods, View.OnClickListener payListener) {
        super(context);
        rows = SheetRows.rows(context);
        QuickCheckoutAdapter.QuickCheckoutItemListener select = new androidx.browser.trusted.a(this, 0);
        for (PaymentInitiationData method : methods) {
            SheetRows.addRow(rows, method.getName(), v -> select.onSelect(method));
        }
        f = SheetRows.payButton(this, rows, payListener);
    }

    public static final class QuickCheckoutAdapter {
        public interface QuickCheckoutItemListener {
            void onSelect(PaymentInitiationData paymentInitiationData);
        }
    }
}
