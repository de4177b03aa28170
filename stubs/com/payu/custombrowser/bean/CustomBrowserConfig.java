// Stand-in for PayU Custom Browser SDK (not served): com.payu.custombrowser.bean.CustomBrowserConfig, the payment's settings.
package com.payu.custombrowser.bean;

import android.view.View;

public class CustomBrowserConfig {
    public String payuPostData;
    public String postURL;
    public String paymentType;
    public String packageNameForSpecificApp;
    public int isPhonePeUserCacheEnabled;
    public int disableIntentSeamlessFailure;
    public int gmsProviderUpdatedStatus = -1;
    public int merchantResponseTimeout;
    public View progressDialogCustomView;

    public String getPayuPostData() {
        return payuPostData;
    }

    public String getPostURL() {
        return postURL;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPackageNameForSpecificApp() {
        return packageNameForSpecificApp;
    }

    public int getIsPhonePeUserCacheEnabled() {
        return isPhonePeUserCacheEnabled;
    }

    public int getDisableIntentSeamlessFailure() {
        return disableIntentSeamlessFailure;
    }

    public int getGmsProviderUpdatedStatus() {
        return gmsProviderUpdatedStatus;
    }

    public int getMerchantResponseTimeout() {
        return merchantResponseTimeout;
    }

    public View getProgressDialogCustomView() {
        return progressDialogCustomView;
    }
}
