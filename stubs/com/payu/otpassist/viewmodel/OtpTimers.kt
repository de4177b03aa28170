// Stand-in for PayU native OTP assist SDK (not served): the view model's countdown timers ResendOtpTimer, AuthTimeoutTimer, SubmitOtpTimer.
package com.payu.otpassist.viewmodel

import android.os.CountDownTimer

/** Keeps resend disabled until it ends. */
class ResendOtpTimer(private val vm: OtpAssistViewModel, millis: Long, interval: Long) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        vm.resendEnabled.value = true
    }
}

/** Ends the payment when the whole authentication takes too long. */
class AuthTimeoutTimer(private val vm: OtpAssistViewModel, millis: Long, interval: Long) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        vm.timeoutEvent.value = true
        vm.reportError("1004", "Authentication timed out.", "authTimeout")
        vm.finishPayment()
    }
}

/** Ends the payment when the submitted OTP gets no reply in time. */
class SubmitOtpTimer(private val vm: OtpAssistViewModel, millis: Long, interval: Long) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        if (vm.submitPending) {
            vm.submitPending = false
            vm.reportError("1002", "Network timeout, please verify with your server.", "submitOtpTimeout")
            vm.finishPayment()
        }
    }
}
