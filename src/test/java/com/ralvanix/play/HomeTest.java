/*
 * Drives the home screen, PlayDrawerActivity, and the screens it opens, under Robolectric against
 * the server held by the inherited server field. Each test checks the intents that taps start, the
 * toasts, the dialogs or the list contents. Most tests begin with homeScreen(), which creates a
 * player, grants permissions, builds the activity and blocks until the three markets and the
 * wallet are shown. row() then reaches views inside those rows. The app version the server
 * advertises is shared state: homeOfferingAnUpdate raises it and the @After method puts it back.
 * The await, awaitToast, tap, pull and offline helpers are inherited from AppTest.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvanix.play.activities.BettingRateActivity;
import com.ralvanix.play.activities.Bidhistoryformactivity;
import com.ralvanix.play.activities.ContactsActivity;
import com.ralvanix.play.activities.GooglePayActivity;
import com.ralvanix.play.activities.HowtoplayingrulesActivity;
import com.ralvanix.play.activities.ManageBankInformationActivity;
import com.ralvanix.play.activities.NotificationActivity;
import com.ralvanix.play.activities.PayTmActivity;
import com.ralvanix.play.activities.Phone_pay_Activitiy;
import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.RechargeWalletActivity;
import com.ralvanix.play.activities.UpdateProfileActivity;
import com.ralvanix.play.activities.WithdrawMoneyActivity;
import com.ralvanix.play.activities.changepasswordactivity;
import com.ralvanix.play.activities.winhistoryformActivity;
import com.ralvanix.play.activities.PlayChartActivity;
import com.ralvanix.play.activities.PlaystarlineActivity;
import com.ralvanix.play.activities.gelidasawarActivity;
import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.PlayGameTypeActivity;

import java.time.Duration;
import java.util.Date;
import java.util.Set;

import app.callbacks.ApkInstallReceiver;
import app.codes.MarketClickListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends AppTest {
    /**
     * Only the activity is returned. Tests that must pause or destroy it later, such as the banner
     * timer test, call homeScreen() to keep the controller.
     */
    private PlayDrawerActivity home() throws Exception {
        return homeScreen().get();
    }

    private ActivityController<PlayDrawerActivity> homeScreen() throws Exception {
        // The balance check below waits for the text "700", the same amount passed here, so the
        // two numbers must change together.
        player(700);
        // Permissions are granted before setup() runs the lifecycle, so they are already held when
        // the activity checks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // setup() takes the activity through create, start and resume and makes it visible. Rows
        // and balance still arrive later from the server, which is why the wait follows.
        ActivityController<PlayDrawerActivity> screen = Robolectric.buildActivity(PlayDrawerActivity.class).setup();
        PlayDrawerActivity home = screen.get();
        await(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getAdapter().getItemCount() == 3
                && "700".contentEquals(home.balance_txt.getText()));
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is laid out here before any test calls row().
        laidOut(home.recyclerView);
        return screen;
    }

    /**
     * Finds a view by id inside the row bound at an adapter position. If that row has no holder,
     * holder is null and this throws NullPointerException rather than returning null.
     */
    private static View row(PlayDrawerActivity home, int position, int id) {
        RecyclerView.ViewHolder holder = home.recyclerView.findViewHolderForAdapterPosition(position);
        return holder.itemView.findViewById(id);
    }

    @Test
    public void homeListsTheMarketsAndTheServersWallet() throws Exception {
        PlayDrawerActivity home = home();
        assertEquals("MAIN BAZAR", ((TextView) row(home, 0, R.id.market_nameText)).getText().toString());
        // The banner pager starts on page 0, so reaching page 1 shows that it advances without any
        // tap.
        await(() -> home.bannerPager.getCurrentItem() == 1);
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.tv_headerUserName)).getText().toString());
        assertEquals("700", home.balance_txt.getText().toString());
    }

    @Test
    public void anOpenMarketOpensItsGamesAndAClosedOneIsRefused() throws Exception {
        PlayDrawerActivity home = home();
        row(home, 0, R.id.market_icon).performClick();
        Intent games = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayGameTypeActivity.class.getName(), games.getComponent().getClassName());
        assertEquals("1", games.getStringExtra("contest_id"));
        assertEquals("11:58 PM", games.getStringExtra("str_time"));
        assertEquals("11:59 PM", games.getStringExtra("end_time"));

        row(home, 2, R.id.market_icon).performClick();
        awaitToast("Market is closed right now");
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aMarketRowShowsAndChecksItsOwnStateWhenReusedOrTappedLate() throws Exception {
        // Binding closed row 2's holder with open market 0 must leave the status text empty, so a
        // reused holder does not keep the closed label.
        PlayDrawerActivity home = home();
        RecyclerView.ViewHolder closedRow = home.recyclerView.findViewHolderForAdapterPosition(2);
        home.recyclerView.getAdapter().bindViewHolder(closedRow, 0);
        assertEquals("", ((TextView) closedRow.itemView.findViewById(R.id.market_statusText)).getText().toString());

        // Bound a minute before the close, tapped a minute after it.
        Date closed = new Date(System.currentTimeMillis() - 60000);
        // A listener is attached by hand to row 1 with an open time of now minus 120000 ms and a
        // close time of now minus 60000 ms. Refusal therefore shows that the tap compares against
        // the clock when tapped, not against the state at bind time.
        RecyclerView.ViewHolder open = home.recyclerView.findViewHolderForAdapterPosition(1);
        open.itemView.findViewById(R.id.market_icon).setOnClickListener(new MarketClickListener(home.recyclerView.getAdapter(),
                home.cachedItems.get(1), new Date(closed.getTime() - 60000), closed, open, 0));
        row(home, 1, R.id.market_icon).performClick();
        awaitToast("Market is closed right now");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theInfoButtonOpensTheMarketsChart() throws Exception {
        PlayDrawerActivity home = home();
        row(home, 1, R.id.market_infoButton).performClick();
        Intent chart = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals("2", chart.getStringExtra("contest_id"));
        // The chart activity is built from the very intent the tap produced, so the contest id
        // extra it reads is the one asserted above.
        PlayChartActivity results = Robolectric.buildActivity(PlayChartActivity.class, chart).setup().get();
        RecyclerView days = results.findViewById(R.id.myRecycleView2);
        await(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == 3);
        // laidOut returns the list itself, so the child count is the number of row views actually
        // created: one per day, three here.
        assertEquals(3, laidOut(days).getChildCount());
        // Only the Saturday row is highlighted, also when its row is reused for a Monday.
        RecyclerView.ViewHolder saturday = days.findViewHolderForAdapterPosition(0);
        TextView cell = saturday.itemView.findViewById(R.id.cellValue);
        TextView plain = saturday.itemView.findViewById(R.id.tvSubtitle);
        assertNotEquals(plain.getCurrentTextColor(), cell.getCurrentTextColor());
        days.getAdapter().bindViewHolder(saturday, 1);
        assertEquals(plain.getCurrentTextColor(), cell.getCurrentTextColor());
    }

    @Test
    public void logoutClearsTheLogin() throws Exception {
        PlayDrawerActivity home = home();
        tap(home, "Logout");
        // getBoolean defaults to true here, so the assertion also fails when the key is missing;
        // only an explicit false written on logout passes.
        assertFalse(home.getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE).getBoolean("is_login", true));
        // Logout must start some next screen. Only its presence is checked, not which activity it
        // is.
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        PlayDrawerActivity home = home();
        // Each pair is a drawer label and the activity its tap must start.
        Object[][] entries = {{"Wallet", PlayWalletActivity.class}, {"Add Funds", RechargeWalletActivity.class},
                {"Withdraw Funds", WithdrawMoneyActivity.class}, {"Manage Bank Account", ManageBankInformationActivity.class},
                {"Paytm number", PayTmActivity.class}, {"Google Pay number", GooglePayActivity.class}, {"PhonePe number", Phone_pay_Activitiy.class},
                {"Bid History", Bidhistoryformactivity.class}, {"Win History", winhistoryformActivity.class},
                {"Game Rate", BettingRateActivity.class}, {"Edit Profile", UpdateProfileActivity.class},
                {"Notification", NotificationActivity.class}, {"How to play", HowtoplayingrulesActivity.class},
                {"Contact us", ContactsActivity.class}, {"Change Password", changepasswordactivity.class}};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // from its own tap. The label is the assertion message, so a failure names the entry.
        for (Object[] entry : entries) {
            tap(home, (String) entry[0]);
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theToolbarButtonOpensTheDrawer() throws Exception {
        PlayDrawerActivity home = home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // tapNavigation presses the toolbar's navigation icon, which starts the drawer's opening
        // animation.
        tapNavigation(toolbar);
        // The drawer slides as it is drawn, frame by frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        // Forty frames of 20 ms move the main looper clock 800 ms in all. Each frame also draws
        // the decor view before isDrawerOpen is checked.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void contactsShowTheServersDetailsAndSendAQuery() throws Exception {
        // Like player(), loggedIn stores a session for a fresh mobile number, so these tests start
        // these screens directly, without going through home.
        loggedIn("5550007771");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // Both contact values come from the server, so the test waits for them before tapping
        // anything.
        await(() -> "help@play.example".contentEquals(contacts.thirdLinkView.getText())
                && "5550009999".contentEquals(contacts.firstLinkView.getText()));
        // The first send has an empty query and must be refused with a prompt. Then a query is
        // typed.
        tap(contacts, "Send query");
        awaitToast("Please enter User Query");
        contacts.queryInput.setText("When are results declared?");
        // The send made while offline must fail and still end with the progress bar hidden.
        // Otherwise the GONE check would never pass.
        offline(() -> tap(contacts, "Send query"));
        await(() -> contacts.progressBar.getVisibility() == View.GONE);
        // The same query is sent again with the network back, and it must succeed.
        tap(contacts, "Send query");
        awaitToast("Query submitted");
    }

    @Test
    public void noticesAndRulesComeFromTheServer() throws Exception {
        loggedIn("5550007772");
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recycleView);
        // The notice list must hold exactly one item from the server. The rules text must start
        // with the server's opening words, not local text.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        HowtoplayingrulesActivity rules = Robolectric.buildActivity(HowtoplayingrulesActivity.class).setup().get();
        TextView text = rules.findViewById(R.id.localRulesView);
        await(() -> text.getText().toString().startsWith("Pick a market"));
        tap(rules, "Watch video");
        // The video button must start an intent with a vnd.youtube URI. Tapping the toolbar icon
        // must finish the rules screen.
        assertEquals("vnd.youtube:play", shadowOf(rules).getNextStartedActivity().getDataString());
        tapNavigation(rules.toolbar);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void homeButtonsOpenStarlineAndGaliDesawar() throws Exception {
        PlayDrawerActivity home = home();
        // The view ids do not name the screens they open, so this pins which home button starts
        // which activity.
        home.findViewById(R.id.ll_matka).performClick();
        assertEquals(PlaystarlineActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_wk_recharge_money).performClick();
        assertEquals(gelidasawarActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs after every test and sets the advertised version back to 1.2, so a test that raised it
     * to 1.3 does not show the update bar in the next one.
     */
    @After
    public void currentVersion() {
        server.setAppVersion("1.2");
    }

    /** Publishes a newer version and taps home's update bar, which opens the update dialog. */
    private PlayDrawerActivity homeOfferingAnUpdate() throws Exception {
        server.setAppVersion("1.3");
        PlayDrawerActivity home = home();
        // The update bar shows only after home has read the newer version from the server, so
        // clicking it earlier would open no dialog.
        await(() -> home.updateLayout.getVisibility() == View.VISIBLE);
        home.updateLayout.performClick();
        return home;
    }

    @Test
    public void aNewVersionShowsTheUpdateBarAndItsDialog() throws Exception {
        PlayDrawerActivity home = homeOfferingAnUpdate();
        // getLatestDialog is the dialog the update bar just opened. Its title marks this update as
        // optional, and the negative button dismisses it and hides the bar.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Optional update available", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> home.updateLayout.getVisibility() == View.GONE);
    }

    @Test
    public void aFailedUpdateDownloadIsNotInstalled() throws Exception {
        PlayDrawerActivity home = homeOfferingAnUpdate();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // get(0) assumes the first receiver registered for download completion is an
        // ApkInstallReceiver; any other receiver makes the cast throw.
        ApkInstallReceiver receiver = (ApkInstallReceiver) shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(done).get(0);
        // Completion is broadcast by hand with the receiver's own download id. The receiver then
        // reports that the download is not found, and the application starts no installer
        // activity.
        home.sendBroadcast(done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, receiver.downloadId));
        awaitToast("Download not found!");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingHomeStopsTheBannerTimer() throws Exception {
        // Threads alive before home is built are recorded, so only new ones count. java.util.Timer
        // names its unnamed threads with the "Timer-" prefix.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<PlayDrawerActivity> screen = homeScreen();
        Thread timer = null;
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Timer-")) timer = t;
        }
        // The full pause, stop, destroy sequence runs before the join. If no timer thread was
        // found, timer is null and join throws NullPointerException.
        screen.pause().stop().destroy();
        // join waits at most 2 s, so a timer that is never cancelled fails the isAlive check
        // instead of hanging the test.
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void whatsAppCallRateAndShareFireTheirIntents() throws Exception {
        PlayDrawerActivity home = home();
        // The phone number and share text come from the server. A tap before they arrive would
        // build intents without them.
        await(() -> "5550009999".equals(home.pendingUrl) && home.shareText != null && !home.shareText.isEmpty());
        // The share layout must open the chat link, with the server's phone number and text as
        // query parameters.
        home.findViewById(R.id.shareLayout).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=5550009999&text=hi",
                shadowOf(home).getNextStartedActivity().getData().toString());
        // CALL_PHONE is granted first, so the call layout starts ACTION_CALL with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.findViewById(R.id.callLayout).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550009999", call.getData().toString());
        tap(home, "Rate app");
        assertEquals("play.google.com", shadowOf(home).getNextStartedActivity().getData().getHost());
        // The share entry starts a wrapping intent. Its EXTRA_INTENT holds the real share, whose
        // text must contain the app's download link.
        tap(home, "Share With Friends");
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://downloads.example/play.apk"));
    }

    @Test
    public void pullToRefreshReloadsTheMarkets() throws Exception {
        PlayDrawerActivity home = home();
        SwipeRefreshLayout swipe = home.findViewById(R.id.containerr);
        // A pull must start a refresh that reloads all three markets and then clears the
        // refreshing flag. A spinner left running would keep the await waiting.
        pull(swipe);
        await(() -> home.recyclerView.getAdapter() != null && home.recyclerView.getAdapter().getItemCount() == 3
                && !swipe.isRefreshing());
    }
}
