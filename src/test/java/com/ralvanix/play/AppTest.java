package com.ralvanix.play;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import stub.server.StandInServer;

/** Runs each test against a fresh stand-in server on 127.0.0.1, which the app reaches through play.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer("stubs/server/data.json");
        port = server.start(0);
        System.setProperty("play.server", "http://127.0.0.1:" + port);
    }

    @Before
    public void clearToasts() {
        ShadowToast.reset();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Lets replies arrive on the main thread until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Registers a player on the server and gives its reply. */
    protected static JSONObject registered(String mobile, String password) throws Exception {
        return server.answer("registerPlayer", "POST", new JSONObject().put("full_name", "Asha Rao")
                .put("email", "asha@mail.example").put("mobile", mobile).put("user_password", password));
    }

    /** Stores a logged-in player as the login reply does. */
    protected static JSONObject loggedIn(String mobile) throws Exception {
        return loggedIn(mobile, 0);
    }

    /** Stores a logged-in player, whose server wallet holds this many points, as the login reply does. */
    protected static JSONObject loggedIn(String mobile, int wallet) throws Exception {
        String id = registered(mobile, "1234").getString("id");
        server.answer("addfundByOnline", "POST", new JSONObject().put("user_id", id).put("fund", "" + wallet));
        JSONObject p = server.answer("loginPlayer", "POST", new JSONObject().put("mobile", mobile).put("user_password", "1234"));
        p.remove("status");
        p.remove("message");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE).edit().putString("user_data", p.toString())
                .putBoolean("is_login", true).commit();
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("showFund", "1").commit();
        return p;
    }

    private static int players;

    /** A new logged-in player whose server wallet holds this many points; gives the player's id. */
    protected static String player(int wallet) throws Exception {
        return loggedIn(String.format("5559%06d", players++), wallet).getString("id");
    }

    /** Runs the step with the server out of reach, so that the requests it sends fail. */
    protected static void offline(Runnable step) {
        String server = System.getProperty("play.server");
        System.setProperty("play.server", "http://127.0.0.1:1");
        try {
            step.run();
        } finally {
            System.setProperty("play.server", server);
        }
    }

    /** Pulls the list down as a user does: the spinner shows and the screen's refresh runs. */
    protected static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** Lays a list out on a tall screen, so that its rows are bound. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** Taps the button or text view showing this text. */
    protected static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, v != null);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the toolbar's navigation button (back, or the screen's own action). */
    protected static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    protected static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

}
