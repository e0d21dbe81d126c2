/*
 * Runs PlayMainActivity through its lifecycle under Robolectric and checks that the next activity
 * it starts is PlayRegisterActivity. That same intent then builds and sets up the registration
 * screen, so the test also fails if that screen throws while starting.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvanix.play.activities.PlayMainActivity;
import com.ralvanix.play.activities.PlayRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallOpensRegistration() {
        PlayMainActivity main = Robolectric.buildActivity(PlayMainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayRegisterActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PlayRegisterActivity.class, next).setup();
    }
}
