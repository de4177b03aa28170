/*
 * Runnable that re-runs the activity's payment verification through the handler it holds;
 * VerificationResponseHandler posts it after a 2.5-second delay.
 */
package com.dorlera.cashfreesdk.core;

public final class RetryVerificationTask implements Runnable {
    public final VerificationResponseHandler responseHandler;

    public RetryVerificationTask(VerificationResponseHandler verificationResponseHandler) {
        this.responseHandler = verificationResponseHandler;
    }

    @Override
    public final void run() {
        this.responseHandler.activity.verifyPayment();
    }
}
