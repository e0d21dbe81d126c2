/*
 * Drives the account screens end to end against the server started by AppTest: registration with a
 * sent code, password recovery and change, saving the profile, the maintenance redirect and the
 * reset-code timer. Each test builds real activities, fills fields, clicks, and waits with await
 * or awaitToast for replies on the main looper. Afterwards the server's state is checked by asking
 * it directly, mostly through a login with the expected password. The tests set stub.otp to the
 * code they later type, before the screen asks for a code to be sent.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.PlayLoginActivity;
import com.ralvanix.play.activities.UpdateProfileActivity;
import com.ralvanix.play.activities.appMaintainenceActivity;
import com.ralvanix.play.activities.changepasswordactivity;
import com.ralvanix.play.activities.confirmpasswordgetotpactivity;
import com.ralvanix.play.activities.forgetotpactivity;
import com.ralvanix.play.activities.forgetpasswordactivity;
import com.ralvanix.play.activities.PlayRegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import org.robolectric.Robolectric;

public class AccountTest extends AppTest {
    /**
     * Fills the registration form and waits until the code is sent. Each caller passes its own
     * number, so the registrations made during one server run stay apart.
     */
    private PlayRegisterActivity fillRegistration(String mobile) {
        // Set before the screen is built, so the code sent for this registration is the one the
        // tests type.
        System.setProperty("stub.otp", "246810");
        PlayRegisterActivity reg = Robolectric.buildActivity(PlayRegisterActivity.class).setup().get();
        ((EditText) view(reg, R.id.nameInput)).setText("Ravi Kumar");
        ((EditText) view(reg, R.id.emailInput)).setText("ravi@mail.example");
        ((EditText) view(reg, R.id.mobileInput)).setText(mobile);
        ((EditText) view(reg, R.id.passwordInput)).setText("4321");
        view(reg, R.id.submitButton).performClick();
        awaitToast("OTP sent!!");
        return reg;
    }

    @Test
    public void registrationWithTheSentCodeCreatesThePlayerAndOpensHome() throws Exception {
        PlayRegisterActivity reg = fillRegistration("5550002221");
        ((EditText) view(reg, R.id.otpInput)).setText("246810");
        view(reg, R.id.submitButton).performClick();
        // The next activity starts only after the asynchronous reply, so the test polls for it
        // before reading it.
        await(() -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(PlayDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ravi Kumar", reg.session.getUser().fullName);
        // Logging in on the server with the form's password proves the player was really created.
        assertTrue(server.answer("loginPlayer", "POST", new JSONObject().put("mobile", "5550002221")
                .put("user_password", "4321")).getBoolean("status"));
    }

    @Test
    public void aWrongCodeRegistersNothing() throws Exception {
        PlayRegisterActivity reg = fillRegistration("5550002222");
        ((EditText) view(reg, R.id.otpInput)).setText("000000");
        view(reg, R.id.submitButton).performClick();
        awaitToast("The sms verification code used is invalid.");
        // A false status for the number shows that no player was stored.
        assertFalse(server.answer("getDetailsByNumber", "POST", new JSONObject().put("mobile", "5550002222"))
                .getBoolean("status"));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSentCode() throws Exception {
        // The player is created on the server directly, because the recovery screens need only the
        // number.
        registered("5550002223", "oldpass");
        System.setProperty("stub.otp", "135790");
        forgetpasswordactivity ask = Robolectric.buildActivity(forgetpasswordactivity.class).setup().get();
        ((EditText) view(ask, R.id.mobileInput)).setText("5550002223");
        tap(ask, "Submit");
        await(() -> shadowOf(ask).peekNextStartedActivity() != null);
        Intent codeScreen = shadowOf(ask).getNextStartedActivity();
        assertEquals("5550002223", codeScreen.getStringExtra("mobile"));

        // Building the code screen from the captured intent passes the number on, and starting the
        // screen sends the code.
        forgetotpactivity code = Robolectric.buildActivity(forgetotpactivity.class, codeScreen).setup().get();
        awaitToast("OTP sent!!");
        ((EditText) view(code, R.id.otpInput)).setText("135790");
        view(code, R.id.submitButton).performClick();
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        Intent newPassword = shadowOf(code).getNextStartedActivity();
        assertEquals(confirmpasswordgetotpactivity.class.getName(), newPassword.getComponent().getClassName());

        confirmpasswordgetotpactivity confirm = Robolectric.buildActivity(confirmpasswordgetotpactivity.class, newPassword).setup().get();
        ((EditText) view(confirm, R.id.passwordInput)).setText("newpass");
        ((EditText) view(confirm, R.id.confirmPasswordInput)).setText("newpass");
        tap(confirm, "Submit");
        await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(PlayLoginActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // Only the new password is checked; the test does not assert that the old one now fails.
        assertTrue(server.answer("loginPlayer", "POST", new JSONObject().put("mobile", "5550002223")
                .put("user_password", "newpass")).getBoolean("status"));
    }

    @Test
    public void anUnknownNumberGetsTheServersMessage() {
        forgetpasswordactivity ask = Robolectric.buildActivity(forgetpasswordactivity.class).setup().get();
        ((EditText) view(ask, R.id.mobileInput)).setText("5550002299");
        tap(ask, "Submit");
        awaitToast("Mobile number not registered");
    }

    /**
     * Submits a change from the given old password to 9999; the caller waits for the resulting
     * toast.
     */
    private changepasswordactivity changePassword(String old) {
        changepasswordactivity change = Robolectric.buildActivity(changepasswordactivity.class).setup().get();
        ((EditText) view(change, R.id.oldPasswordInput)).setText(old);
        ((EditText) view(change, R.id.newPasswordInput)).setText("9999");
        ((EditText) view(change, R.id.confirmInput)).setText("9999");
        tap(change, "Change password");
        return change;
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() throws Exception {
        loggedIn("5550002224");
        // loggedIn registers the player with 1234, so 0000 is the wrong old password and is
        // refused.
        changePassword("0000");
        awaitToast("plz enter the old password");
        changePassword("1234");
        awaitToast("Successfully Update");
        assertTrue(server.answer("loginPlayer", "POST", new JSONObject().put("mobile", "5550002224")
                .put("user_password", "9999")).getBoolean("status"));
    }

    @Test
    public void profileIsLoadedSavedAndLoadedAgain() throws Exception {
        loggedIn("5550002225");
        UpdateProfileActivity profile = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        // The profile loads from the server, so the test waits for the registered email before
        // editing.
        await(() -> "asha@mail.example".contentEquals(profile.emailInput.getText()));
        EditText[] fields = {profile.districtInput, profile.plotInput, profile.addressLane1Input,
                profile.addressLane2Input, profile.areaInput, profile.pinCodeInput, profile.stateInput};
        String[] values = {"Pune", "12", "MG Road", "Camp", "Shivaji Nagar", "411001", "Maharashtra"};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
        // The first save runs with the server out of reach. Waiting for the progress bar to hide
        // shows the failed request has ended, and the second tap must still work.
        offline(() -> tap(profile, "Update profile"));
        await(() -> profile.progressBar.getVisibility() != View.VISIBLE);
        tap(profile, "Update profile");
        awaitToast("Successfully Update");

        // A fresh screen reloads from the server, which proves the fields were stored and not
        // merely kept in the old views.
        UpdateProfileActivity again = Robolectric.buildActivity(UpdateProfileActivity.class).setup().get();
        await(() -> "Pune".contentEquals(again.districtInput.getText()));
        assertEquals("411001", again.pinCodeInput.getText().toString());
        assertEquals("Maharashtra", again.stateInput.getText().toString());
    }

    @Test
    public void maintenanceMessageTakesTheScreen() {
        server.setMaintenance("Back at 6 PM");
        try {
            PlayLoginActivity login = Robolectric.buildActivity(PlayLoginActivity.class).setup().get();
            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent next = shadowOf(login).getNextStartedActivity();
            appMaintainenceActivity screen = Robolectric.buildActivity(appMaintainenceActivity.class, next).setup().get();
            assertEquals("Back at 6 PM", screen.messageText.getText().toString());
        } finally {
            // Cleared in finally so that a failing assertion does not leave later tests on the
            // maintenance screen.
            server.setMaintenance("");
        }
    }

    @Test
    public void theResetCodeCountsDownAndCanBeSentAgain() throws Exception {
        registered("5550002226", "oldpass");
        System.setProperty("stub.otp", "111111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), forgetotpactivity.class).putExtra("mobile", "5550002226");
        // Reset just before building, so awaitToast sees this screen's own message and not an
        // older one.
        ShadowToast.reset();
        forgetotpactivity code = Robolectric.buildActivity(forgetotpactivity.class, intent).setup().get();
        awaitToast("OTP sent!!");
        await(() -> code.codeSent);
        // Advances the main looper's clock by 15 seconds. The timer must still show a nonzero
        // value under a minute, in the 00:00:ss form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        String left = code.timerText.getText().toString();
        assertTrue(left, left.matches("00:00:[0-5][0-9]") && !left.equals("00:00:00"));

        // A new code is set before resending, so success shows that the resent code is the one
        // accepted.
        System.setProperty("stub.otp", "222222");
        ShadowToast.reset();
        tap(code, "Resend OTP");
        awaitToast("OTP sent!!");
        ((EditText) view(code, R.id.otpInput)).setText("222222");
        view(code, R.id.submitButton).performClick();
        await(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals(confirmpasswordgetotpactivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }
}
