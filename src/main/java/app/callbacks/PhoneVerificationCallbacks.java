/*
 * Reacts to Firebase phone verification events for a PlayRegisterActivity by changing that
 * activity's fields and views. When a code is sent it records the verification id, starts a
 * one-minute on-screen countdown and a one-minute expiry task, and switches the layout to the OTP
 * entry step. Automatic verification fills the OTP field and signs in with the credential, while a
 * failure shows a toast and opens the register screen again. The two variants differ only in the
 * variant passed to the timer and expiry task and in one extra hidden view.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayRegisterActivity;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Timer;

public final class PhoneVerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    /**
     * Variant 0 starts its timer and expiry task with variant 0, any other value with variant 1;
     * both of those variants cast their owner back to this class.
     */
    public final int variant;
    public final PlayRegisterActivity activity;

    public PhoneVerificationCallbacks(PlayRegisterActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onCodeSent(String string, PhoneAuthProvider.ForceResendingToken resendToken) {
        switch (variant) {
            case 0: {
                activity.verificationId = string;
                // Firebase pairs the verification id with the SMS code; both it and the otpSent
                // flag are kept on the activity, not in this object.
                activity.otpSent = true;
                activity.headerText.setVisibility(View.VISIBLE);
                activity.resendText.setVisibility(View.GONE);
                // The countdown and the expiry task share the 60000 ms length, so the display
                // reaches 00:00:00 about when the expiry task runs; each call starts a new pair,
                // and none are cancelled here.
                new OtpCountdownTimer(this, 0).start();
                new Timer().schedule(new OtpExpiryTask(this, 0), 60000);
                Toast.makeText(activity.getApplicationContext(), "OTP sent!!", Toast.LENGTH_LONG).show();
                // Only the first card section stays visible, and the OTP input, form and Continue
                // button are shown for the code entry step.
                activity.cardSectionOne.setVisibility(View.VISIBLE);
                activity.cardSectionTwo.setVisibility(View.GONE);
                activity.cardSectionThree.setVisibility(View.GONE);
                activity.cardSectionFour.setVisibility(View.GONE);
                activity.cardSectionFive.setVisibility(View.GONE);
                activity.otpInput.setVisibility(View.VISIBLE);
                activity.loginLinkText.setVisibility(View.VISIBLE);
                activity.formLayout.setVisibility(View.VISIBLE);
                activity.infoText.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.submitButton.setText("Continue");
                activity.progressBar.setVisibility(View.GONE);
                break;
            }
            default: {
                activity.verificationId = string;
                activity.otpSent = true;
                activity.headerText.setVisibility(View.VISIBLE);
                activity.resendText.setVisibility(View.GONE);
                new OtpCountdownTimer(this, 1).start();
                new Timer().schedule(new OtpExpiryTask(this, 1), 60000);
                Toast.makeText(activity.getApplicationContext(), "OTP sent!!", Toast.LENGTH_LONG).show();
                activity.cardSectionOne.setVisibility(View.VISIBLE);
                activity.cardSectionTwo.setVisibility(View.GONE);
                activity.cardSectionThree.setVisibility(View.GONE);
                activity.cardSectionFour.setVisibility(View.GONE);
                activity.cardSectionFive.setVisibility(View.GONE);
                activity.otpInput.setVisibility(View.VISIBLE);
                activity.loginLinkText.setVisibility(View.VISIBLE);
                activity.formLayout.setVisibility(View.VISIBLE);
                activity.infoText.setVisibility(View.VISIBLE);
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.submitButton.setText("Continue");
                activity.progressBar.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential phoneCredential) {
        switch (variant) {
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                // The auto-retrieved SMS code is put into the input field before signing in; when
                // Firebase verified without an SMS it can be null.
                activity.otpInput.setText(phoneCredential.getSmsCode());
                activity.signInWithCredential(phoneCredential);
                break;
            default:
                activity.progressBar.setVisibility(View.GONE);
                // Unlike case 0, this branch also hides the resend text.
                activity.resendText.setVisibility(View.GONE);
                activity.otpInput.setText(phoneCredential.getSmsCode());
                activity.signInWithCredential(phoneCredential);
                break;
        }
    }

    @Override
    public final void onVerificationFailed(FirebaseException verificationError) {
        switch (variant) {
            case 0:
                verificationError.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "Unable to send OTP!!", Toast.LENGTH_LONG).show();
                // The intent is built with the application context but started from the activity,
                // which opens a fresh register screen on top; this activity is not finished here.
                activity.startActivity(new Intent(activity.getApplicationContext(), PlayRegisterActivity.class));
                break;
            default:
                verificationError.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), "Unable to send OTP!!", Toast.LENGTH_LONG).show();
                activity.startActivity(new Intent(activity.getApplicationContext(), PlayRegisterActivity.class));
                break;
        }
    }
}
