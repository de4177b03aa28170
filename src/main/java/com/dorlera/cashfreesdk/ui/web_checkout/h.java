package com.dorlera.cashfreesdk.ui.web_checkout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class h implements Runnable {
    public final androidx.browser.customtabs.c a_3;

    public h(androidx.browser.customtabs.c holder) {
        this.a_3 = holder;
    }

    @Override
    public final void run() {
        ((CFPaymentActivity) this.a_3.c).findViewById(R.id.bottom_layout).setVisibility(0);
        PaymentLogger.logInfo("CFPaymentActivity", "showCustIdUI called");
        FragmentManager supportFragmentManager = ((CFPaymentActivity) this.a_3.c).getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        ((CFPaymentActivity) this.a_3.c).customerIdFragment = (CustomerIdFragment) supportFragmentManager.findFragmentByTag("CustomerIdFragment");
        if (((CFPaymentActivity) this.a_3.c).customerIdFragment == null) {
            ((CFPaymentActivity) this.a_3.c).customerIdFragment = new CustomerIdFragment();
            beginTransaction.add(R.id.bottom_layout, ((CFPaymentActivity) this.a_3.c).customerIdFragment, "CustomerIdFragment");
            beginTransaction.setTransition(4097);
        }
        beginTransaction.setTransition(4097);
        ((CFPaymentActivity) this.a_3.c).customerIdFragment.setMerchantUrl(((CFPaymentActivity) this.a_3.c).webView.getUrl());
        ((CFPaymentActivity) this.a_3.c).customerIdFragment.storage = CFPaymentActivity.getStorage((CFPaymentActivity) this.a_3.c);
        ((CFPaymentActivity) this.a_3.c).customerIdFragment.setAnalytics(CFPaymentActivity.getAnalytics((CFPaymentActivity) this.a_3.c));
        ((CFPaymentActivity) this.a_3.c).customerIdFragment.attachOtpFragment((CFPaymentActivity) this.a_3.c);
        ((CFPaymentActivity) this.a_3.c).customerIdFragment.setRememberName((String) this.a_3.b);
        beginTransaction.commit();
        CFPaymentActivity.getAnalyticsTracker((CFPaymentActivity) this.a_3.c).addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.CUST_ID_UI_SHOWN);
    }
}
