// Stand-in for Firebase Auth PhoneAuthProvider (not served): "sends" a six-digit code by writing
// it to the Android log (tag PhoneAuthProvider) and accepts only that code for the verification.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PhoneAuthProvider {
    public static final String PROVIDER_ID = "phone";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Verification id to {code, phone number}. */
    private static final Map<String, String[]> SENT = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {
    }

    /** As Firebase's: a credential needs both the verification id and the code. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        if (verificationId == null || verificationId.isEmpty() || smsCode == null || smsCode.isEmpty()) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without either verificationProof, sessionInfo, temporary proof, or enrollment ID.");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Answers on the main thread: onCodeSent, or onVerificationFailed for a malformed number. */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // This stub never calls onVerificationCompleted or onCodeAutoRetrievalTimeOut and ignores
        // the timeout in the options, unlike Firebase, which can call both.
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Handler main = new Handler(Looper.getMainLooper());
        String digits = options.phoneNumber.replaceAll("[\\s-]", "");
        if (!digits.matches("\\+?[0-9]{6,15}")) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format(java.util.Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        SENT.put(verificationId, new String[] {code, digits});
        Log.i("PhoneAuthProvider", "Verification code for " + digits + ": " + code);
        main.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    /** The verified phone number, or null when the code is not the one sent for that id. */
    static String verifiedPhone(PhoneAuthCredential credential) {
        String[] sent = credential.verificationId == null ? null : SENT.get(credential.verificationId);
        if (sent == null || !sent[0].equals(credential.smsCode)) {
            return null;
        }
        return sent[1];
    }

    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
