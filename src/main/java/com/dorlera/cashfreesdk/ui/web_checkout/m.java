package com.dorlera.cashfreesdk.ui.web_checkout;

import android.widget.CompoundButton;

public final class m implements CompoundButton.OnCheckedChangeListener {
    public final CustomerIdFragment a;

    public m(CustomerIdFragment fragment) {
        this.a = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.a.rememberEnabled = isChecked;
    }
}
