package com.dorlera.cashfreesdk.ui.web_checkout;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorlera.cashfreesdk.R;
import com.dorlera.cashfreesdk.utils.PaymentLogger;

public final class ShowCustomerIdTask implements Runnable {
    public final androidx.browser.customtabs.ScreenTask holder;

    public ShowCustomerIdTask(androidx.browser.customtabs.ScreenTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ((CFPaymentActivity) this.holder.c).findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
        PaymentLogger.logInfo("CFPaymentActivity", "showCustIdUI called");
        FragmentManager supportFragmentManager = ((CFPaymentActivity) this.holder.c).getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        ((CFPaymentActivity) this.holder.c).customerIdFragment = (CustomerIdFragment) supportFragmentManager.findFragmentByTag("CustomerIdFragment");
        if (((CFPaymentActivity) this.holder.c).customerIdFragment == null) {
            ((CFPaymentActivity) this.holder.c).customerIdFragment = new CustomerIdFragment();
            beginTransaction.add(R.id.bottom_layout, ((CFPaymentActivity) this.holder.c).customerIdFragment, "CustomerIdFragment");
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        }
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ((CFPaymentActivity) this.holder.c).customerIdFragment.setMerchantUrl(((CFPaymentActivity) this.holder.c).webView.getUrl());
        ((CFPaymentActivity) this.holder.c).customerIdFragment.storage = CFPaymentActivity.getStorage((CFPaymentActivity) this.holder.c);
        ((CFPaymentActivity) this.holder.c).customerIdFragment.setAnalytics(CFPaymentActivity.getAnalytics((CFPaymentActivity) this.holder.c));
        ((CFPaymentActivity) this.holder.c).customerIdFragment.attachOtpFragment((CFPaymentActivity) this.holder.c);
        ((CFPaymentActivity) this.holder.c).customerIdFragment.setRememberName((String) this.holder.b);
        beginTransaction.commit();
        CFPaymentActivity.getAnalyticsTracker((CFPaymentActivity) this.holder.c).addEvent(com.dorlera.cashfreesdk.utils.AnalyticsEvent.CUST_ID_UI_SHOWN);
    }
}
