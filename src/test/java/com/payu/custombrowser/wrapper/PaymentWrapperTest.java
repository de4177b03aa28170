/*
 * Puts a callback on CustomBrowserSession.SINGLETON that records each outcome as a string, then
 * asks PaymentWrapper whether an intent payment option is available and starts a payment with it.
 * The answers arrive through the main looper, so the test idles it before checking the results
 * list, the session's payment options and the wrapper's last analytics event.
 */
package com.payu.custombrowser.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserSession;
import com.payu.custombrowser.util.PaymentOption;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentWrapperTest {

    private final List<String> results = new ArrayList<>();

    @After
    public void clearSession() {
        // The session is a process-wide singleton, so its callback and options are reset after
        // each test to keep later tests from seeing them.
        CustomBrowserSession.SINGLETON.payuCustomBrowserCallback = null;
        CustomBrowserSession.SINGLETON.paymentOptions.clear();
    }

    @Test
    public void availabilityAndUnpaidPaymentReachTheMerchantCallback() {
        CustomBrowserSession.SINGLETON.payuCustomBrowserCallback = new PayUCustomBrowserCallback() {
            @Override
            public void isPaymentOptionAvailable(CustomBrowserResultData data) {
                results.add(data.getPaymentOption() + " " + data.isPaymentOptionAvailable());
            }

            @Override
            public void onPaymentFailure(String payuResponse, String merchantResponse) {
                results.add("failure " + payuResponse);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentWrapper wrapper = new PaymentWrapper();

        // The first recorded result is the availability answer, reported with the option's
        // upper-case name.
        wrapper.checkPaymentAvailability(activity, "k1", "salt", "PhonePe", "PPINTENT");
        CustomBrowserConfig config = new CustomBrowserConfig();
        // payuPostData is form-encoded key=value pairs joined by &.
        config.payuPostData = "key=k1&txnId=t9&amount=10";
        config.paymentType = "PPINTENT";
        wrapper.makePayment(activity, config);
        // Idling runs both posted answers in order before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("PHONEPE false", results.get(0));
        assertTrue(CustomBrowserSession.SINGLETON.paymentOptions.contains(PaymentOption.PHONEPE));
        // The payment ends unpaid, and the failure's payuResponse is JSON holding the status and
        // the payment type.
        assertEquals("failure {\"status\":\"failure\",\"paymentType\":\"PPINTENT\"}", results.get(1));
        assertTrue(wrapper.analytics.events.get(wrapper.analytics.events.size() - 1).contains("failure_transaction"));
    }
}
