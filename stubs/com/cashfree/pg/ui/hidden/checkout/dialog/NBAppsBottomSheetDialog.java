// Stand-in for the Cashfree PG SDK (not served): NBAppsBottomSheetDialog, the full list of net-banking banks.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class NBAppsBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;
    public final LinearLayout rows;

    /** One row per bank in the given order; pay (enabled once a bank is picked) goes to payListener with the bank in its tag. */
    public NBAppsBottomSheetDialog(Context context, List<PaymentOption> banks, View.OnClickListener payListener) {
        super(context);
        rows = SheetRows.rows(context);
        NBAdapter.NBAppSelectListener select = new androidx.browser.trusted.a(this, 0);
        for (PaymentOption bank : banks) {
            SheetRows.addRow(rows, bank.getDisplay(), v -> select.onSelect(bank.getCode(), null, bank.getSanitizedName()));
        }
        f = SheetRows.payButton(this, rows, payListener);
    }

    public static final class NBAdapter {
        public interface NBAppSelectListener {
            void onSelect(int code, String imageUrl, String name);
        }
    }
}
