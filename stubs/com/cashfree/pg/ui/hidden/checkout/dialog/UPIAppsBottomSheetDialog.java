// Stand-in for the Cashfree PG SDK (not served): UPIAppsBottomSheetDialog, the list of UPI apps to pay with.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;

import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UPIAppsBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View e;

    public UPIAppsBottomSheetDialog(Context context) {
        super(context);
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
