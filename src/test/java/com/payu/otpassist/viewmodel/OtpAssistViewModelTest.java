/*
 * Drives OtpAssistViewModel by calling onPayUAsyncTaskResponse directly with a reply type, body
 * and HTTP code, and by idling the main looper to run its timers. Before each test a fresh config,
 * a callback that records each outcome as a string and a new view model are set up. The tests
 * follow a card that is not enrolled, an enrolled card through resend and submit, an upper-case
 * success and two timeout paths. They check the recorded outcomes and the finish, resend and
 * timeout LiveData values.
 */
package com.payu.otpassist.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.payu.otpassist.OtpAssistRegistry;
import com.payu.otpassist.PayUOtpAssistCallback;
import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OtpAssistViewModelTest {

    /**
     * An enrolled, pending reply that needs an OTP; the view model builds the cardholder name from
     * firstName and lastName.
     */
    private static final String ENROLLED = "{\"paymentStatus\":{\"status\":\"pending\",\"statusType\":\"Enrolled\","
            + "\"referenceId\":\"ref-7\"},\"enrollmentInfo\":{\"otpRequired\":true,\"firstName\":\"Asha\",\"lastName\":\"Rao\"},"
            + "\"responseData\":{\"submitOtpUrl\":\"https://pay.example/otp\"}}";
    private final List<String> results = new ArrayList<>();
    private OtpAssistViewModel vm;

    @Before
    public void register() {
        // The timeout test calls this again in the middle to put back the callback, which the view
        // model clears once a payment ends.
        OtpAssistRegistry.config = new PayUOtpAssistConfig();
        OtpAssistRegistry.callback = new PayUOtpAssistCallback() {
            public void onPaymentSuccess(String merchantResponse, String payUResponse) { results.add("success"); }
            public void onPaymentFailure(String merchantResponse, String payUResponse) { results.add("failure"); }
            public void onError(String errorCode, String errorMessage) { results.add("error " + errorCode); }
        };
        vm = new OtpAssistViewModel(RuntimeEnvironment.getApplication(), new PayUAnalytics());
    }

    @Test
    public void startPaymentEndsUnpaidForACardNotEnrolled() {
        vm.startPayment("key=k1&txnid=t1&amount=10");
        // initiatePending is already true right after the call, while the outcome arrives only
        // once the looper is idled.
        assertTrue(vm.getInitiatePending());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failure]", results.toString());
        assertTrue(vm.getFinishEvent().getValue());
        // Ending the payment clears the registry's callback.
        assertNull(OtpAssistRegistry.callback);
    }

    @Test
    public void enrolledReplyAsksForOtpThenResendAndSubmitFollowTheirReplies() {
        vm.onPayUAsyncTaskResponse("initiate_payment_response", ENROLLED, null, 200);
        assertEquals("Asha Rao", vm.getCardholderName().getValue());
        assertFalse(vm.getResendEnabled().getValue());
        // Sixteen seconds of looper time is enough for the resend countdown to enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(vm.getResendEnabled().getValue());

        vm.onPayUAsyncTaskResponse("resend_otp", "{\"metaData\":{\"resendOtp\":{\"status\":\"success\",\"attemptsLeft\":2}}}", null, 200);
        // A successful resend stores attemptsLeft, shows the message and disables the button again
        // for a new countdown.
        assertEquals(2, vm.getAttemptsLeft());
        assertEquals("Otp sent successfully!", vm.getResendMessage().getValue());
        assertFalse(vm.getResendEnabled().getValue());

        // submitPending is true until the looper runs the reply, which here ends the payment
        // unpaid.
        vm.submitOtp("123456", true);
        assertTrue(vm.getSubmitPending());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vm.getSubmitPending());
        assertEquals("[failure]", results.toString());
        assertTrue(vm.getFinishEvent().getValue());
    }

    @Test
    public void anUpperCaseSuccessOfTheSubmittedOtpEndsThePaymentPaid() {
        // "SUCCESS" in capitals still counts as paid.
        vm.onPayUAsyncTaskResponse("submit_otp", "{\"metaData\":{\"submitOtp\":{\"status\":\"SUCCESS\"}}}", null, 200);
        assertEquals("[success]", results.toString());
        assertTrue(vm.getFinishEvent().getValue());
    }

    @Test
    public void secondGatewayTimeoutAndAuthTimeoutEndThePayment() {
        // With payment params set, the first 504 raises retryCount to 1; the test cancels the
        // network handler before the second 504, which ends the payment with error 1003.
        vm.setPaymentParams("key=k1&txnid=t1");
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "<html>timeout</html>", null, 504);
        assertEquals(1, vm.getRetryCount());
        vm.getNetworkHandler().cancel();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", "<html>timeout</html>", null, 504);
        assertEquals("[error 1003]", results.toString());

        // register() puts back the callback cleared by that error; an enrolled reply then starts
        // the OTP wait, and three minutes of looper time let it run out with error 1004 and a
        // timeout event.
        register();
        vm.onPayUAsyncTaskResponse("initiate_payment_response", ENROLLED, null, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals("[error 1003, error 1004]", results.toString());
        assertTrue(vm.getTimeoutEvent().getValue());
    }
}
