// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.bean.CustomBrowserSession, the session singleton.
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.util.PaymentOption;

import java.util.EnumSet;
import java.util.Set;

public enum CustomBrowserSession {
    SINGLETON;

    public PayUCustomBrowserCallback payuCustomBrowserCallback;
    public final Set<PaymentOption> paymentOptions = EnumSet.noneOf(PaymentOption.class);

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPaymentOption(PaymentOption option) {
        if (option != null)
            paymentOptions.add(option);
    }

    public void removePaymentOption(PaymentOption option) {
        if (option != null)
            paymentOptions.remove(option);
    }
}
