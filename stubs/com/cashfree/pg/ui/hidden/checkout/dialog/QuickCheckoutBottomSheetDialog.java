// Stand-in for the Cashfree PG SDK (not served): QuickCheckoutBottomSheetDialog, the saved methods for a one-tap payment.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class QuickCheckoutBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;
    public final LinearLayout rows;

    /** One row per saved method; pay (enabled once a row is picked) hands the button, tagged with the method, to payListener. */
    public QuickCheckoutBottomSheetDialog(Context context, List<PaymentInitiationData> methods, View.OnClickListener payListener) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        QuickCheckoutAdapter.QuickCheckoutItemListener select = new androidx.browser.trusted.a(this, 0);
        for (PaymentInitiationData method : methods) {
            TextView row = new TextView(context);
            row.setText(method.getName());
            row.setOnClickListener(v -> select.onSelect(method));
            rows.addView(row);
        }
        f = new MaterialButton(context);
        f.setEnabled(false);
        f.setOnClickListener(v -> {
            dismiss();
            payListener.onClick(v);
        });
        rows.addView(f);
        setContentView(rows);
    }

    public static final class QuickCheckoutAdapter {
        public interface QuickCheckoutItemListener {
            void onSelect(PaymentInitiationData paymentInitiationData);
        }
    }
}
