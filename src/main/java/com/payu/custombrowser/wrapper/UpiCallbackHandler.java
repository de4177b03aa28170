/*
 * Receives UPI SDK events as reflective calls and turns them into calls on the payment callback
 * held by a PaymentWrapper. Each call's method name, compared ignoring case, picks a branch; a
 * branch logs, records a transaction or back-button event in analytics when the wrapper's
 * browserConfig is set, and forwards the positional arguments, turned to strings or cast, to
 * wrapper.callback. The branches on payment-option availability also add or remove the session
 * singleton's payment option. Wrapper fields are read at call time, so state set later by
 * makePayment is seen by events that follow it.
 */
package com.payu.custombrowser.wrapper;

import android.app.AlertDialog;

import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserSession;
import com.payu.custombrowser.util.CBLogger;
import com.payu.custombrowser.util.CBUtil;
import com.payu.custombrowser.util.PaymentOption;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class UpiCallbackHandler implements InvocationHandler {
    /**
     * Shared with the PaymentWrapper that created this handler; its callback, browserConfig,
     * analytics, activity and helper are read on each event.
     */
    public final PaymentWrapper  wrapper;
    public UpiCallbackHandler(PaymentWrapper wrapper){
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // This chain and the two below it are independent checks. A name
        // matching a branch in more than one chain runs each matching branch.
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "   Success cb UpiWrapper " + args[0]);
            // makePayment sets browserConfig together with activity, helper and analytics; the key
            // and txnId for the analytics entry come from its post data.
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "trxn_status", "success_transaction", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            PayUCustomBrowserCallback callback = wrapper.callback;
            // In this first chain a missing callback means the event is dropped after logging.
            if (callback != null)
                callback.onPaymentSuccess("" + args[0], null);
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
            CBLogger.log("Failure cb Upiwrapper " + args[0]);
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "trxn_status", "failure_transaction", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "CbListener " + wrapper.callback);
            PayUCustomBrowserCallback callback = wrapper.callback;
            if (callback != null)
            callback.onPaymentFailure("" + args[0], null);
        }
        else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
            CBLogger.log("Failure cb Upiwrapper " + args[0]);
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "trxn_status", "failure_transaction", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "CbListener " + wrapper.callback);
            PayUCustomBrowserCallback callback = wrapper.callback;
            if (callback != null)
                callback.onCBErrorReceived((Integer) args[0], "" + args[1]);
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "Payment Option cbInit Success");
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
            customBrowserResultData.setPaymentOptionAvailable(true);
            PayUCustomBrowserCallback callback = wrapper.callback;
            if (callback != null)
                callback.isPaymentOptionAvailable(customBrowserResultData);
        } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "paymentoption available cb type>> " + args[1] + (Boolean) args[0]);
            // The type string is matched exactly and case-sensitively: PPINTENT gives PHONEPE,
            // SAMPAY gives SAMSUNGPAY and Tez gives TEZ; any other value leaves the option unset
            // here.
            if (args[1].toString().equals("PPINTENT")) {
                customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            } else if (args[1].toString().equals("SAMPAY")) {
                customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
            }
            else if(args[1].toString().equals("Tez")){
                customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
            }
            customBrowserResultData.setPaymentOptionAvailable((Boolean) args[0]);
            // The session records whichever option was resolved above, whether or not the app
            // reported it as available.
            CustomBrowserSession.SINGLETON.setPaymentOption(customBrowserResultData.getPaymentOption());
            // The raw type string is stored as the error message even when the option is
            // available.
            customBrowserResultData.setErrorMessage("" + args[1]);
            PayUCustomBrowserCallback callback = wrapper.callback;
            if (callback != null)
                callback.isPaymentOptionAvailable(customBrowserResultData);
        }
        // Branches from here call wrapper.callback without a null check, so a callback must be set
        // before these events arrive.
        if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "trxn_status", "failure_transaction", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            PayUCustomBrowserCallback callback = wrapper.callback;
            if (callback != null)
                callback.onPaymentFailure("" + args[0], "" + args[1]);
        }
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "trxn_status", "success_transaction", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            // Both arguments are turned into text; a null second argument reaches the callback as
            // "null".
            wrapper.callback.onPaymentSuccess("" + args[0], "" + args[1]);
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
            wrapper.callback.onPaymentTerminate();
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            customBrowserResultData.setPaymentOptionAvailable(true);
            wrapper.callback.isPaymentOptionAvailable(customBrowserResultData);
            // Unlike the first-chain branch for this name, this one also marks PHONEPE as the
            // session's payment option.
            CustomBrowserSession.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            Object description = args[1];
            if (description != null) {
                // A non-String description throws ClassCastException here.
                String descriptionText = (String) description;
                CBLogger.log("Check description " + descriptionText.toLowerCase());
                // Keywords are tried in the order tez, ppintent, sampay on the lowercased text, so
                // the first match wins: "PPINTENT not installed" becomes "ppintent not installed"
                // and maps to PHONEPE, while text holding both tez and ppintent maps to TEZ.
                if (descriptionText.toLowerCase().contains("tez")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.TEZ);
                } else if (descriptionText.toLowerCase().contains("ppintent")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
                } else if (descriptionText.toLowerCase().contains("sampay")) {
                    customBrowserResultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                }
            }
            // The resolved option, which stays unset when the description is null or holds no
            // keyword, is removed from the session before the callback hears it is unavailable.
            CustomBrowserSession.SINGLETON.removePaymentOption(customBrowserResultData.getPaymentOption());
            customBrowserResultData.setPaymentOptionAvailable(false);
            customBrowserResultData.setErrorMessage("" + args[1]);
            wrapper.callback.isPaymentOptionAvailable(customBrowserResultData);
        } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "Check Validilty upiwrapper cb");
            // A new PackageListDialogFragment is handed to the callback along with the entered VPA
            // as text.
            PackageListDialogFragment packageListDialogFragment = new PackageListDialogFragment();
            wrapper.callback.onVpaEntered("" + args[0], packageListDialogFragment);
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "On Back Approve");
            // Approving and dismissing the back dialog are logged as user_input events,
            // back_button_ok and back_button_cancel.
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "user_input", "back_button_ok", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            wrapper.callback.onBackApprove();
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "On Back Dismiss");
            if (wrapper.browserConfig != null)
                wrapper.analytics.log(CBUtil.getLogMessage(wrapper.activity.getApplicationContext(), "user_input", "back_button_cancel", null, wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "key"), wrapper.helper.getDataFromPostData(wrapper.browserConfig.getPayuPostData(), "txnId"), null));
            wrapper.callback.onBackDismiss();
        } else if (method.getName().equalsIgnoreCase("onBackButton")) {
            CBLogger.log("Class Name: " + UpiCallbackHandler.class.getCanonicalName() + "On Back Button");
            // args[0] must be an AlertDialog.Builder; it is passed to the callback unchanged.
            wrapper.callback.onBackButton((AlertDialog.Builder) args[0]);
        }
        // Every event returns null, whatever the invoked method declares.
        return null;
    }
}
