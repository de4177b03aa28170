// Stand-in for the Cashfree PG SDK (not served): NBAppsBottomSheetDialog, the full list of net-banking banks.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NBAppsBottomSheetDialog extends BottomSheetDialog {
    /** The pay button. */
    public View f;

    public NBAppsBottomSheetDialog(Context context) {
        super(context);
    }

    public static final class NBAdapter {
        public interface NBAppSelectListener {
            void onSelect(int code, String imageUrl, String name);
        }
    }
}
