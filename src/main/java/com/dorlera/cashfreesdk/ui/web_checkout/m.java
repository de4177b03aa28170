package com.dorlera.cashfreesdk.ui.web_checkout;

import android.widget.CompoundButton;

public final class m implements CompoundButton.OnCheckedChangeListener {
    public final b a;

    public m(b fragment) {
        this.a = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.a.c0 = isChecked;
    }
}
