/*
 * Bridges the custom browser to a UPI SDK reached only through reflection: the SDK's UpiWrapper
 * class is loaded by name, built with this object's UpiCallbackHandler, then driven by looking its
 * methods up by name and signature. verifyVpa and makePayment create that instance on first need,
 * while checkPaymentAvailability builds a fresh one on each call. Each entry point first copies
 * the payment callback from the session singleton into the callback field, which the handler later
 * forwards SDK events to. Failures, including a missing SDK class, are caught, logged and
 * swallowed, so callers get no error back.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserSession;
import com.payu.custombrowser.util.CBLogger;
import com.payu.custombrowser.util.CBUtil;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;

public class PaymentWrapper extends BaseWrapper {
    public Activity activity;
    public CustomBrowserConfig browserConfig;
    public PayUAnalytics analytics;
    public CBUtil helper;
    /**
     * Holds the reflectively built UpiWrapper; stays null until initUpiWrapper succeeds.
     */
    public Object upiWrapper;
    /**
     * Given to the UpiWrapper constructor as its InvocationHandler, so SDK events come back
     * through it and can read this wrapper's fields.
     */
    public final UpiCallbackHandler callbackHandler = new UpiCallbackHandler(this);

    // the UPI SDK class is loaded and called reflectively
    public final void initUpiWrapper(){
        try {
            ClassLoader classLoader = PaymentWrapper.class.getClassLoader();
            // If the SDK class is not on the classpath this throws, the catch logs it, and
            // upiWrapper keeps its previous value.
            Class<?> wrapperClass = classLoader.loadClass("com.payu.upisdk.UpiWrapper");
            Constructor<?> declaredConstructor = wrapperClass.getDeclaredConstructor(InvocationHandler.class);
            // Lets a non-public constructor be called.
            declaredConstructor.setAccessible(true);
            upiWrapper = declaredConstructor.newInstance(callbackHandler);
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "UpiWrapper Initiated");
        }
        catch (Exception exception){
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + "Exception " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    public void verifyVpa(String vpa) {
        try {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "verifyVpa called with Hash" + vpa);
            CustomBrowserSession session = CustomBrowserSession.SINGLETON;
            if (session.getPayuCustomBrowserCallback() != null) {
                this.callback = session.getPayuCustomBrowserCallback();
            }
            if (upiWrapper == null)
                initUpiWrapper();
            // If initialisation failed, upiWrapper is still null here and this throws
            // NullPointerException, which the catch below logs.
            upiWrapper.getClass().getMethod("verifyVpa", String.class).invoke(upiWrapper, vpa);
        } catch (Exception exception) {
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + "Exception make payment " + exception.getMessage());
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + "Cause make payment " + exception.getCause());
            exception.printStackTrace();
        }
    }

    public void checkPaymentAvailability(Context context, String key, String salt, String intentAppName, String paymentType) {
        CBLogger.log("paymentType " + paymentType);
        CustomBrowserSession session = CustomBrowserSession.SINGLETON;
        if (session.getPayuCustomBrowserCallback() != null) {
            callback = session.getPayuCustomBrowserCallback();
        }
        try {
            // Unlike the other entry points, this always builds a new UpiWrapper, replacing any
            // existing one.
            initUpiWrapper();
            // Arguments are passed in the order context, key, intentAppName, paymentType, salt, with
            // salt last.
            upiWrapper.getClass().getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class).invoke(upiWrapper, context, key, intentAppName, paymentType, salt);
        } catch (Exception e) {
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + " Exception catch " + e.getMessage());
            e.printStackTrace();
        }
    }
    public void makePayment(Activity activity, CustomBrowserConfig customBrowserConfig){
        try {
            CBLogger.log("Class Name: " + this.getClass().getCanonicalName() + "Make Payment params " + customBrowserConfig.getPayuPostData()+ " - -- -  " + customBrowserConfig.getIsPhonePeUserCacheEnabled() + " - --  " + customBrowserConfig.getPaymentType());
            CustomBrowserSession session = CustomBrowserSession.SINGLETON;
            if (session.getPayuCustomBrowserCallback() != null) {
                this.callback = session.getPayuCustomBrowserCallback();
            }
            if (upiWrapper == null)
                initUpiWrapper();
            // These fields are set before the SDK call because UpiCallbackHandler reads them when
            // logging analytics for the events that call triggers.
            this.activity = activity;
            helper = new CBUtil();
            this.browserConfig = customBrowserConfig;
            AnalyticsFactory analyticsFactory = new AnalyticsFactory(activity.getApplicationContext());
            this.analytics = (PayUAnalytics) analyticsFactory.getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
            Bundle bundle = new Bundle();
            bundle.putString("packageNameForSpecificApp", customBrowserConfig.getPackageNameForSpecificApp());
            bundle.putInt("disableIntentSeamlessFailure",customBrowserConfig.getDisableIntentSeamlessFailure());
            bundle.putString("postURL",customBrowserConfig.getPostURL());
            bundle.putInt("gmsProviderUpdatedStatus",customBrowserConfig.getGmsProviderUpdatedStatus());
            bundle.putString("paymentType", customBrowserConfig.getPaymentType());
            // The flag is inverted from the config's int: 0 becomes true and any other value, such
            // as 1, becomes false.
            bundle.putBoolean("isPhonePeUserCacheEnabled", customBrowserConfig.getIsPhonePeUserCacheEnabled() == 0);
            bundle.putString("payuPostData", customBrowserConfig.getPayuPostData());
            bundle.putInt("merchantResponseTimeout",customBrowserConfig.getMerchantResponseTimeout());
            // The SDK receives the activity, the config's progress dialog view and the bundle of
            // settings built above.
            upiWrapper.getClass().getMethod("makePayment", Activity.class, View.class, Bundle.class).invoke(upiWrapper, activity, customBrowserConfig.getProgressDialogCustomView(), bundle);
        } catch (Exception exception) {
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + "Exception make payment " + exception.getMessage());
            CBLogger.log("Class Name: " + PaymentWrapper.class.getCanonicalName() + "Cause make payment " + exception.getCause());
            exception.printStackTrace();
        }
    }
}
