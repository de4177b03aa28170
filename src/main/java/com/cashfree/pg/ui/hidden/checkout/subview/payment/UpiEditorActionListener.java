/*
 * Lets the keyboard's done action submit a UPI payment. When the entered UPI id is non-empty and
 * passes VPA validation, it runs the view's pay click listener as if the pay button were tapped;
 * otherwise it shows an error on the input layout.
 */
package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.view.KeyEvent;
import android.widget.TextView;

import com.cashfree.pg.base.util.CFTextUtil;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;

public final class UpiEditorActionListener implements TextView.OnEditorActionListener {
    public final UPIView upiView;

    public UpiEditorActionListener(UPIView upiView) {
        this.upiView = upiView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        // 6 is the IME "done" action
        if (actionId == 6) {
            String upiId = upiView.upiIdInput.getText().toString();
            if (CFTextUtil.isEmpty(upiId) || !ValidationUtil.isUpiVpaValid(upiId)) {
                upiView.upiIdLayout.setError("Please enter a valid upi id.");
                upiView.upiIdLayout.setErrorEnabled(true);
            } else {
                // The pay button's own click path is reused, so keyboard and button submissions
                // take the same route.
                upiView.payClickListener.onClick(upiView.payButton);
            }
            // The done action is consumed whether the id is valid or not. Other actions return
            // false, so the default editor handling still runs.
            handled = true;
        }
        return handled;
    }
}
