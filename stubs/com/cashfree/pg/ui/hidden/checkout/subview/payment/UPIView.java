// Stand-in for the Cashfree PG SDK (not served): UPIView, the UPI section: installed apps or a UPI id.
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.View;
import android.widget.EditText;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.google.android.material.textfield.TextInputLayout;

public final class UPIView {
    public CFTheme theme;
    public View payButton;
    public View.OnClickListener payClickListener;
    public EditText upiIdInput;
    public TextInputLayout upiIdLayout;
    public boolean saveMethod;
    public String selectedAppId;

    /** Marks the app chosen among the installed UPI apps. */
    public void a(String appId) {
        selectedAppId = appId;
    }

    public static final class UPIPayment {
        public final PaymentMode mode;
        public final String id;
        public final String base64Icon;
        public final String name;

        public UPIPayment(PaymentMode mode, String id, String base64Icon, String name) {
            this.mode = mode;
            this.id = id;
            this.base64Icon = base64Icon;
            this.name = name;
        }
    }
}
