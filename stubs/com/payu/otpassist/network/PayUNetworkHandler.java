// Stand-in for PayU native OTP assist SDK (not served): com.payu.otpassist.network.PayUNetworkHandler. Reaches no PayU server:
// it answers each request itself on the main thread, unpaid (card not enrolled / OTP failed) unless a test calls setPaid(true).
package com.payu.otpassist.network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUNetworkHandler {
    private static volatile boolean paid;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public PayUNetworkHandler() {
    }

    public void executeApi(PayUNetworkData data, PayUAsyncTaskResponse listener) {
        final String type = data.type;
        final String reply = answer(type);
        handler.post(() -> listener.onPayUAsyncTaskResponse(type, reply, null, 200));
    }

    /** Drops replies not yet delivered. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    private static String answer(String type) {
        try {
            JSONObject reply = new JSONObject();
            if ("initiate_payment_response".equals(type)) {
                reply.put("paymentStatus", new JSONObject().put("status", paid ? "success" : "failure")
                        .put("statusType", paid ? "Enrolled" : "NotEnrolled").put("referenceId", "standin-ref"));
                reply.put("enrollmentInfo", new JSONObject().put("otpRequired", false));
            } else {
                String key = "resend_otp".equals(type) ? "resendOtp" : "submitOtp";
                reply.put("metaData", new JSONObject().put("message", paid ? "" : "Payment not made")
                        .put(key, new JSONObject().put("status", paid ? "success" : "failed").put("attemptsLeft", 0)));
            }
            return reply.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
