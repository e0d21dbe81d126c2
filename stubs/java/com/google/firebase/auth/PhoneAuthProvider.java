/*
 * Stand-in for Firebase Auth phone verification (a sign-in service, not run here). No SMS is
 * sent: each verification issues a 6-digit code, printed to standard output, and reports it as
 * sent on the main thread. The code is the system property stub.otp when set, else random.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PhoneAuthProvider {
    static final Map<String, String> issuedCodes = new ConcurrentHashMap<>();
    private static final AtomicInteger sequence = new AtomicInteger();
    private static final SecureRandom random = new SecureRandom();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+\\d{11,13}")) {
            main.post(() -> options.callbacks.onVerificationFailed(
                    new FirebaseException("Invalid phone number: " + phone)));
            return;
        }
        String code = System.getProperty("stub.otp", String.format("%06d", random.nextInt(1000000)));
        String verificationId = "verification-" + sequence.incrementAndGet();
        issuedCodes.put(verificationId, code);
        System.out.println("Phone auth stand-in: code " + code + " sent to " + phone);
        main.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}
