/*
 * Counts down one minute in one-second steps and writes the remaining time as HH:MM:SS into a text
 * view of the activity behind its owner callbacks. Variants 0 and 1 cast the owner to
 * PhoneVerificationCallbacks and use its headerText; every other variant casts to OtpCallbacks and
 * uses timerText. onTick rebuilds the text and keeps the view visible, and onFinish leaves it at
 * 00:00:00.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.google.firebase.auth.PhoneAuthProvider;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class OtpCountdownTimer extends CountDownTimer {
    /**
     * Must pair with the owner's type: a mismatch makes the cast in onTick or onFinish throw
     * ClassCastException.
     */
    public final int variant;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks owner;

    public OtpCountdownTimer(PhoneAuthProvider.OnVerificationStateChangedCallbacks owner, int variant) {
        super(60000, 1000);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        switch (variant) {
            case 0:
                ((PhoneVerificationCallbacks) owner).activity.headerText.setText("00:00:00");
                break;
            case 1:
                ((PhoneVerificationCallbacks) owner).activity.headerText.setText("00:00:00");
                break;
            case 2:
                ((OtpCallbacks) owner).activity.timerText.setText("00:00:00");
                break;
            default:
                ((OtpCallbacks) owner).activity.timerText.setText("00:00:00");
                break;
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The pattern 00 pads each field to two digits, so 7 becomes 07.
        NumberFormat twoDigits = new DecimalFormat("00");
        // Integer division drops fractions: 45500 ms gives hour 0, minute 0, second 45, shown as
        // 00:00:45; each modulo keeps its field within its clock range.
        long hour = (millisUntilFinished / 3600000) % 24;
        long min = (millisUntilFinished / 60000) % 60;
        long sec = (millisUntilFinished / 1000) % 60;
        // Only the hour goes to standard output; the display text is built separately below.
        System.out.println(twoDigits.format(hour));
        switch (variant) {
            case 0: {
                PhoneVerificationCallbacks callbacks = (PhoneVerificationCallbacks) owner;
                callbacks.activity.headerText.setText(twoDigits.format(hour) + ":" + twoDigits.format(min) + ":" + twoDigits.format(sec));
                // Visibility is reset on each tick, so a view hidden in between shows again on the
                // next second.
                callbacks.activity.headerText.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                PhoneVerificationCallbacks callbacks = (PhoneVerificationCallbacks) owner;
                callbacks.activity.headerText.setText(twoDigits.format(hour) + ":" + twoDigits.format(min) + ":" + twoDigits.format(sec));
                callbacks.activity.headerText.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                OtpCallbacks callbacks = (OtpCallbacks) owner;
                callbacks.activity.timerText.setText(twoDigits.format(hour) + ":" + twoDigits.format(min) + ":" + twoDigits.format(sec));
                callbacks.activity.timerText.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                OtpCallbacks callbacks = (OtpCallbacks) owner;
                callbacks.activity.timerText.setText(twoDigits.format(hour) + ":" + twoDigits.format(min) + ":" + twoDigits.format(sec));
                callbacks.activity.timerText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
