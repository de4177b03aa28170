// Stand-in for the Cashfree PG SDK (not served): UPIAppsBottomSheetDialog, the list of UPI apps to pay with.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UPIView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class UPIAppsBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View e;
    public final LinearLayout rows;

    /** One row per app; pay (enabled once an app is picked) initiates a UPI intent payment with it. */
    public UPIAppsBottomSheetDialog(Context context, List<CFUPIApp> apps, UPIPayListener payListener) {
        super(context);
        rows = SheetRows.rows(context);
        UPIAdapter.UPIAppSelectListener select = new androidx.browser.trusted.a(this, 0);
        for (CFUPIApp app : apps) {
            SheetRows.addRow(rows, app.getDisplayName(), v -> select.onSelect(app.getAppId(), app.getBase64Icon(), app.getDisplayName()));
        }
        e = SheetRows.payButton(this, rows, v -> {
            UPIView.UPIPayment app = (UPIView.UPIPayment) v.getTag();
            PaymentInitiationData data = new PaymentInitiationData(app.mode);
            data.setId(app.id);
            data.setName(app.name);
            payListener.onPayInitiate(data);
        });
    }

    public interface UPIPayListener {
        void onPayInitiate(PaymentInitiationData paymentInitiationData);
    }

    public static final class UPIAdapter {
        public interface UPIAppSelectListener {
            void onSelect(String appId, String base64Icon, String displayName);
        }
    }
}
