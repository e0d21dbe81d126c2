/*
 * Runs when the OTP expiry delay elapses and moves its work onto the activity's UI thread by
 * posting a MainThreadTask that carries this task and a code from 17 to 20, one per variant.
 */
package app.callbacks;

import com.google.firebase.auth.PhoneAuthProvider;

import java.util.TimerTask;

public final class OtpExpiryTask extends TimerTask {
    public final int variant;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks owner;

    public OtpExpiryTask(PhoneAuthProvider.OnVerificationStateChangedCallbacks owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // TimerTask.run executes on the Timer's own thread, where Android views may not be
        // touched, hence runOnUiThread; variants 0 and 1 need a PhoneVerificationCallbacks owner,
        // others an OtpCallbacks owner.
        switch (variant) {
            case 0:
                ((PhoneVerificationCallbacks) owner).activity.runOnUiThread(new MainThreadTask(this, 17));
                break;
            case 1:
                ((PhoneVerificationCallbacks) owner).activity.runOnUiThread(new MainThreadTask(this, 18));
                break;
            case 2:
                ((OtpCallbacks) owner).activity.runOnUiThread(new MainThreadTask(this, 19));
                break;
            default:
                ((OtpCallbacks) owner).activity.runOnUiThread(new MainThreadTask(this, 20));
                break;
        }
    }
}
