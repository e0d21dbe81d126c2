/*
 * Reacts to phone-number verification events for the OTP screen, in two variants picked by the
 * mode fixed at construction. When a code is sent, it saves the verification id, marks the code as
 * sent, swaps the resend link for the timer, starts a countdown and schedules an expiry task one
 * minute later. The non-zero mode also reveals the OTP input, the resend row and the Continue
 * button. Automatic verification copies the SMS code into the input and signs in, and failure
 * reports the error and opens the registration screen.
 */
package app.callbacks;

import android.view.View;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.FirebaseException;

import com.ralvanix.play.activities.PlayRegisterActivity;
import com.ralvanix.play.activities.forgetotpactivity;

import java.util.Timer;

public final class OtpCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
   public final int mode;
   public final forgetotpactivity activity;

   public OtpCallbacks(forgetotpactivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
      switch(this.mode) {
      case 0:
         this.activity.verificationId = verificationId;
         this.activity.codeSent = true;
         this.activity.timerText.setVisibility(View.VISIBLE);
         this.activity.resendText.setVisibility(View.GONE);
         // The countdown and the expiry task both receive this handler and the same mode-specific
         // code: 2 here and 3 in the other branch.
         new OtpCountdownTimer(this, 2).start();
         // expire the sent code after one minute
         new Timer().schedule(new OtpExpiryTask(this, 2), 60000L);
         Toast.makeText(this.activity.getApplicationContext(), "OTP sent!!", 1).show();
         return;
      default:
         this.activity.verificationId = verificationId;
         this.activity.codeSent = true;
         this.activity.timerText.setVisibility(View.VISIBLE);
         this.activity.resendText.setVisibility(View.GONE);
         new OtpCountdownTimer(this, 3).start();
         // expire the sent code after one minute
         new Timer().schedule(new OtpExpiryTask(this, 3), 60000L);
         Toast.makeText(this.activity.getApplicationContext(), "OTP sent!!", 1).show();
         this.activity.otpInput.setVisibility(View.VISIBLE);
         this.activity.resendLayout.setVisibility(View.VISIBLE);
         this.activity.submitButton.setVisibility(View.VISIBLE);
         this.activity.submitButton.setText("Continue");
         // The progress bar is hidden here only in this mode. Mode 0 leaves it as it was.
         this.activity.progressBar.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onVerificationCompleted(PhoneAuthCredential credential) {
      switch(this.mode) {
      case 0:
         this.activity.progressBar.setVisibility(View.GONE);
         // The code from the credential is shown in the input before sign-in, so the field
         // reflects the code that was used.
         this.activity.otpInput.setText(credential.getSmsCode());
         this.activity.signInWithCredential(credential);
         return;
      default:
         this.activity.progressBar.setVisibility(View.GONE);
         this.activity.resendText.setVisibility(View.GONE);
         this.activity.otpInput.setText(credential.getSmsCode());
         this.activity.signInWithCredential(credential);
      }
   }

   @Override
   public final void onVerificationFailed(FirebaseException exception) {
      switch(this.mode) {
      case 0:
         exception.printStackTrace();
         Toast.makeText(this.activity.getApplicationContext(), "Unable to send OTP!!", 1).show();
         // Both modes move to the registration screen after a failed send, starting it from the
         // application context.
         this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PlayRegisterActivity.class));
         return;
      default:
         exception.printStackTrace();
         this.activity.progressBar.setVisibility(View.GONE);
         Toast.makeText(this.activity.getApplicationContext(), "Unable to send OTP!!", 1).show();
         this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PlayRegisterActivity.class));
      }
   }
}
