// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.wrapper.BaseWrapper, holder of the merchant callback.
package com.payu.custombrowser.wrapper;

import com.payu.custombrowser.PayUCustomBrowserCallback;

public abstract class BaseWrapper {
    public PayUCustomBrowserCallback callback;
}
