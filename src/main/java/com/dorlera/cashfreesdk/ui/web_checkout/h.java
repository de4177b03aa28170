package com.dorlera.cashfreesdk.ui.web_checkout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorlera.cashfreesdk.R;

public final class h implements Runnable {
    public final androidx.browser.customtabs.c a_3;

    public h(androidx.browser.customtabs.c holder) {
        this.a_3 = holder;
    }

    @Override
    public final void run() {
        ((CFPaymentActivity) this.a_3.c).findViewById(R.id.bottom_layout).setVisibility(0);
        com.dorlera.cashfreesdk.d.c.a("CFPaymentActivity", "showCustIdUI called");
        FragmentManager supportFragmentManager = ((CFPaymentActivity) this.a_3.c).getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        ((CFPaymentActivity) this.a_3.c).U = (b) supportFragmentManager.findFragmentByTag("OtpFragment");
        if (((CFPaymentActivity) this.a_3.c).U == null) {
            ((CFPaymentActivity) this.a_3.c).U = new b();
            beginTransaction.add(R.id.bottom_layout, ((CFPaymentActivity) this.a_3.c).U, "OtpFragment");
            beginTransaction.setTransition(4097);
        }
        beginTransaction.setTransition(4097);
        ((CFPaymentActivity) this.a_3.c).U.c(((CFPaymentActivity) this.a_3.c).S.getUrl());
        ((CFPaymentActivity) this.a_3.c).U.d0 = CFPaymentActivity.k((CFPaymentActivity) this.a_3.c);
        ((CFPaymentActivity) this.a_3.c).U.a(CFPaymentActivity.l((CFPaymentActivity) this.a_3.c));
        ((CFPaymentActivity) this.a_3.c).U.a((CFPaymentActivity) this.a_3.c);
        ((CFPaymentActivity) this.a_3.c).U.b((String) this.a_3.b);
        beginTransaction.commit();
        CFPaymentActivity.n((CFPaymentActivity) this.a_3.c).a(com.dorlera.cashfreesdk.d.a.a_2.CUST_ID_UI_SHOWN);
    }
}
