/*
 * Copies a compound button's checked state into the customer id fragment's rememberEnabled flag on
 * every change, so the fragment always holds the latest choice.
 */
package com.dorlera.cashfreesdk.ui.web_checkout;

import android.widget.CompoundButton;

public final class RememberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomerIdFragment fragment;

    public RememberCheckedListener(CustomerIdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.rememberEnabled = isChecked;
    }
}
