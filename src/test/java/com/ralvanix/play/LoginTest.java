/*
 * Drives the start and login screens against the server. The cases are a right password, a wrong
 * one, a mobile number too short to send, a saved login that goes straight to home with the
 * server's balance, and a blocked player who stays put. submit() builds a fresh login screen,
 * fills in mobile and password, taps Login and leaves all waiting to the caller.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.PlayLoginActivity;
import com.ralvanix.play.activities.PlayMainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {
    private PlayLoginActivity submit(String mobile, String password) {
        PlayLoginActivity login = Robolectric.buildActivity(PlayLoginActivity.class).setup().get();
        ((EditText) view(login, R.id.mobileInput)).setText(mobile);
        ((EditText) view(login, R.id.passwordInput)).setText(password);
        tap(login, "Login");
        return login;
    }

    @Test
    public void rightPasswordStoresThePlayerAndOpensHome() throws Exception {
        registered("5550001111", "secret");
        PlayLoginActivity login = submit("5550001111", "secret");
        // peekNextStartedActivity waits without taking the intent from the queue, so
        // getNextStartedActivity on the next line still gets it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(PlayDrawerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The default false makes this pass only if login wrote is_login as true.
        assertTrue(login.getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE).getBoolean("is_login", false));
        assertEquals("5550001111", login.session.getUser().mobile);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        registered("5550001112", "secret");
        PlayLoginActivity login = submit("5550001112", "wrong");
        awaitToast("Invalid mobile number or password");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void shortMobileIsCheckedBeforeSending() {
        // No player is registered for this number. A five-digit mobile is refused with the
        // ten-digit message.
        submit("55500", "secret");
        awaitToast("Please enter 10 Digit Mobile Number");
    }

    @Test
    public void loggedInStartGoesHomeWithTheServersBalance() throws Exception {
        String id = loggedIn("5550001113").getString("id");
        // After the login is saved, the server is given a 250 fund for this player. The start
        // screen must go to home, finish itself, and store 250 as the session balance, read from
        // the server.
        server.answer("addfundByOnline", "POST", new JSONObject().put("user_id", id).put("fund", "250"));
        PlayMainActivity main = Robolectric.buildActivity(PlayMainActivity.class).setup().get();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayDrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(250, main.session.getUser().balance);
    }

    @Test
    public void blockedPlayerStaysOnTheStartScreen() throws Exception {
        loggedIn("5550001114");
        // The player is marked blocked after logging in, so the start screen must show the blocked
        // toast and start no activity.
        server.setBlocked("5550001114", true);
        PlayMainActivity main = Robolectric.buildActivity(PlayMainActivity.class).setup().get();
        awaitToast("You have been blocked!! Please contact the admin!!");
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
