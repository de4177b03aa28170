// Stand-in for the Cashfree PG SDK (not served): QRDialog, the UPI QR code dialog.
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.content.Context;

public class QRDialog extends Dialog {
    public static int stateFlag;

    public QRDialog(Context context) {
        super(context);
    }
}
