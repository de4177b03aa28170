// Stand-in for the Cashfree PG SDK (not served): NBAppsBottomSheetDialog, the full list of net-banking banks.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class NBAppsBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;
    public final LinearLayout rows;

    /** One row per bank in the given order; pay (enabled once a bank is picked) goes to payListener with the bank in its tag. */
    public NBAppsBottomSheetDialog(Context context, List<PaymentOption> banks, View.OnClickListener payListener) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        NBAdapter.NBAppSelectListener select = new androidx.browser.trusted.a(this, 0);
        for (PaymentOption bank : banks) {
            TextView row = new TextView(context);
            row.setText(bank.getDisplay());
            row.setOnClickListener(v -> select.onSelect(bank.getCode(), null, bank.getSanitizedName()));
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

    public static final class NBAdapter {
        public interface NBAppSelectListener {
            void onSelect(int code, String imageUrl, String name);
        }
    }
}
