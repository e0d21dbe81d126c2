/*
 * Drives the betting screens against the server started by AppTest: game tiles, each kind of bet,
 * the wallet limit, unloaded limits, rates, date pickers, and bid and win history. Each test makes
 * a new player with a known server wallet through player, builds screens from a market intent, and
 * waits for asynchronous replies before acting. After a placed bet it checks that three places
 * agree: the wallet label, the stored balance and the last row that bidFilter returns from the
 * server. Most screens use an open of 11:58 PM; one uses 12:00 AM to get the open-time refusal.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.activities.BettingRateActivity;
import com.ralvanix.play.activities.MyBidActivity;
import com.ralvanix.play.activities.MyWinningActivity;
import com.ralvanix.play.activities.Bidhistoryformactivity;
import com.ralvanix.play.activities.winhistoryformActivity;
import com.ralvanix.play.activities.PlayBettingActivity;
import com.ralvanix.play.activities.PlayGameTypeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class BettingTest extends AppTest {
    /**
     * Every screen here uses market 1 with a close of 11:59 PM; only the open time varies.
     */
    private static Intent market(Class<?> screen, String openTime) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("contest_id", "1")
                .putExtra("str_time", openTime).putExtra("end_time", "11:59 PM");
    }

    /**
     * Waits until the maximum bet has loaded, because submitting before then gives the limits
     * toast seen in unloadedLimitsAndEmptyPointsShowToasts.
     */
    private static PlayBettingActivity betting(String gameType) {
        PlayBettingActivity bet = Robolectric.buildActivity(PlayBettingActivity.class,
                market(PlayBettingActivity.class, "11:58 PM").putExtra("game_type", gameType)).setup().get();
        await(() -> !bet.maxBetValue.isEmpty());
        return bet;
    }

    /** Picks a value from the field's dropdown. */
    private static void pick(MultiAutoCompleteTextView field, String value) {
        await(() -> field.getAdapter() != null);
        field.showDropDown();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Clicks the matching row through the popup's own list, reached by reflection, so the
            // field's item listener runs as it does for a real pick; setText alone would skip that
            // listener.
            if (value.equals(field.getAdapter().getItem(i))) {
                ListView list = ReflectionHelpers.<ListPopupWindow>getField(field, "mPopup").getListView();
                list.performItemClick(field.getAdapter().getView(i, null, list), i, i);
            }
        }
        // The field holding only the value shows that no separator was appended after the pick.
        assertEquals(value, field.getText().toString());
    }

    private static void placeAndCheck(PlayBettingActivity bet, int points, String digit, String secDigit) throws Exception {
        ShadowToast.reset();
        bet.findViewById(R.id.submitView).performClick();
        awaitToast("Bet placed successfully");
        // Every caller starts with 700 points, so 50 played must leave both the label and the
        // stored balance at 650.
        assertEquals("" + (700 - points), bet.wallet_ammount.getText().toString());
        assertEquals(700 - points, bet.session.getUser().balance);
        JSONObject last = server.answer("bidFilter", "POST", new JSONObject().put("user_id", bet.session.getUser().userId));
        // The last row of the player's bid list is taken to be the bet just placed.
        JSONObject row = last.getJSONArray("data").getJSONObject(last.getJSONArray("data").length() - 1);
        assertEquals(digit, row.getString("digit"));
        assertEquals(secDigit, row.getString("sec_digit"));
        assertEquals("" + points, row.getString("points"));
    }

    @Test
    public void gameTilesOpenTheBetScreenAndLateSangamsAreRefused() throws Exception {
        String id = player(700);
        PlayGameTypeActivity games = Robolectric.buildActivity(PlayGameTypeActivity.class,
                market(PlayGameTypeActivity.class, "11:58 PM")).setup().get();
        // The tile screen shows the balance stored by loggedIn straight away.
        assertEquals("700", games.walletBalanceText.getText().toString());
        games.findViewById(R.id.layoutGame3).performClick();
        Intent next = shadowOf(games).getNextStartedActivity();
        assertEquals(PlayBettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("game_type"));
        assertEquals("1", next.getStringExtra("contest_id"));
        // Adds 100 on the server; returning from the bet screen with RESULT_OK must then refresh
        // the label to 800, which shows that the result triggers a reload from the server.
        server.answer("addfundByOnline", "POST", new JSONObject().put("user_id", id).put("fund", "100"));
        shadowOf(games).receiveResult(next, android.app.Activity.RESULT_OK, null);
        await(() -> "800".contentEquals(games.walletBalanceText.getText()));

        PlayGameTypeActivity late = Robolectric.buildActivity(PlayGameTypeActivity.class,
                market(PlayGameTypeActivity.class, "12:00 AM")).setup().get();
        // With the open at 12:00 AM the open time has already passed, so the tile only shows a
        // toast and starts nothing.
        late.findViewById(R.id.layoutGame2).performClick();
        awaitToast("Open time passed");
        assertNull(shadowOf(late).getNextStartedActivity());
    }

    @Test
    public void singleDigitPickedFromTheDropdown() throws Exception {
        player(700);
        PlayBettingActivity bet = betting("1");
        ((RadioButton) bet.findViewById(R.id.singleDotCloseRadioButton)).setChecked(true);
        // placeAndCheck then expects the server row's second digit to be empty for a single digit.
        pick(bet.digitEdt, "7");
        bet.pointEdt.setText("50");
        placeAndCheck(bet, 50, "7", "");
    }

    @Test
    public void jodiAndPannas() throws Exception {
        player(700);
        PlayBettingActivity jodi = betting("2");
        await(() -> !jodi.jodiList.isEmpty());
        jodi.jodiDigitEdit.setText("45");
        jodi.jodiPointEdit.setText("10");
        placeAndCheck(jodi, 10, "45", "");
        // Each row holds the game type, the panna to type, and the radio button that selects the
        // close side for it.
        Object[][] pannas = {{"3", "128", R.id.singlePannaCloseRadioButton}, {"4", "112", R.id.doublePannaCloseRadioButton},
                {"5", "777", R.id.TriplePannaCloseRadioButton}};
        // A running total across the loop: 10 from the jodi, then 20 per panna, so the stored
        // balance falls to 690, 670 and then 650.
        int spent = 10;
        for (Object[] p : pannas) {
            PlayBettingActivity bet = betting((String) p[0]);
            ((RadioButton) bet.findViewById((Integer) p[2])).setChecked(true);
            MultiAutoCompleteTextView field = p[0].equals("3") ? bet.singlePannaEdit : p[0].equals("4") ? bet.doublePannaEdit : bet.triplePannaEdit;
            EditText points = p[0].equals("3") ? bet.singlePannaPointEdit : p[0].equals("4") ? bet.doublePannaPointEdit : bet.triplePannaPointEdit;
            await(() -> field.getAdapter() != null);
            // Typed straight into the field, without a dropdown pick; a valid panna is still
            // accepted.
            field.setText((String) p[1]);
            points.setText("20");
            ShadowToast.reset();
            bet.findViewById(R.id.submitView).performClick();
            awaitToast("Bet placed successfully");
            spent += 20;
            assertEquals(700 - spent, bet.session.getUser().balance);
        }
    }

    @Test
    public void sangams() throws Exception {
        player(700);
        PlayBettingActivity open = betting("6");
        ((RadioButton) open.findViewById(R.id.halfSangamOpenRadioButton)).setChecked(true);
        await(() -> !open.halfSangamDigitList.isEmpty() && !open.halfSangamPannaList.isEmpty());
        // Values missing from the dropdown lists are refused before anything is sent, so the toast
        // is checked at once, without waiting.
        open.halfSangamDigitEdit.setText("x");
        open.halfSangamPannaEdit.setText("abc");
        open.halfSangamPointEdit.setText("30");
        open.findViewById(R.id.submitView).performClick();
        assertEquals("Please select from dropdown", ShadowToast.getTextOfLatestToast());

        PlayBettingActivity half = betting("6");
        ((RadioButton) half.findViewById(R.id.halfSangamCloseRadioButton)).setChecked(true);
        await(() -> half.halfSangamDigitEdit.getAdapter() != null && half.halfSangamPannaEdit.getAdapter() != null);
        // On the close side, the digit field takes the panna 128 and the panna field takes the
        // digit 5, and the server row keeps that order.
        half.halfSangamDigitEdit.setText("128");
        half.halfSangamPannaEdit.setText("5");
        half.halfSangamPointEdit.setText("30");
        placeAndCheck(half, 30, "128", "5");

        PlayBettingActivity full = betting("7");
        await(() -> full.fullSangamOpenEdit.getAdapter() != null);
        full.fullSangamOpenEdit.setText("128");
        full.fullSangamCloseEdit.setText("450");
        full.fullSangamPointEdit.setText("40");
        ShadowToast.reset();
        full.findViewById(R.id.submitView).performClick();
        awaitToast("Bet placed successfully");
        // Each betting screen rereads the same stored record, so 700 less 30 for the half sangam
        // and 40 for the full sangam leaves 630.
        assertEquals(630, full.session.getUser().balance);
    }

    @Test
    public void aBetAboveTheWalletIsRefused() throws Exception {
        player(700);
        PlayBettingActivity bet = betting("2");
        await(() -> !bet.jodiList.isEmpty());
        bet.jodiDigitEdit.setText("45");
        // 900 points is above the 700 wallet. The check runs before any request, so the server
        // holds no bid and bidFilter reports a false status.
        bet.jodiPointEdit.setText("900");
        bet.findViewById(R.id.submitView).performClick();
        awaitToast("Insufficiant wallet balance");
        assertEquals(false, server.answer("bidFilter", "POST", new JSONObject().put("user_id", bet.session.getUser().userId))
                .getBoolean("status"));
    }

    @Test
    public void unloadedLimitsAndEmptyPointsShowToasts() throws Exception {
        player(700);
        // Built without the wait used in betting, so the submit reaches the limits check before
        // the limits have loaded.
        PlayBettingActivity early = Robolectric.buildActivity(PlayBettingActivity.class,
                market(PlayBettingActivity.class, "11:58 PM").putExtra("game_type", "3")).setup().get();
        ((RadioButton) early.findViewById(R.id.singlePannaCloseRadioButton)).setChecked(true);
        early.findViewById(R.id.submitView).performClick();
        assertEquals("Minimum deposit amount ", ShadowToast.getTextOfLatestToast());

        PlayBettingActivity bet = betting("2");
        await(() -> !bet.jodiList.isEmpty());
        // The limits are loaded and a digit is entered but no points, which gives the same toast.
        bet.jodiDigitEdit.setText("45");
        ShadowToast.reset();
        bet.findViewById(R.id.submitView).performClick();
        assertEquals("Minimum deposit amount ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameRatesAreListed() {
        BettingRateActivity rates = Robolectric.buildActivity(BettingRateActivity.class).setup().get();
        RecyclerView list = rates.findViewById(R.id.bettingRates);
        // The server supplies seven rates.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        // A refresh that fails must still stop the spinner.
        offline(() -> pull(rates.refreshLayout));
        await(() -> !rates.refreshLayout.isRefreshing());
    }

    @Test
    public void myBidsAndWinningsTakeAnEndDate() throws Exception {
        player(0);
        Object[][] screens = {{MyBidActivity.class, R.id.bidFromDate, R.id.bidToDate},
                {MyWinningActivity.class, R.id.winFromDate, R.id.winToDate}};
        for (Object[] screen : screens) {
            Activity history = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            TextView from = history.findViewById((Integer) screen[1]);
            TextView to = history.findViewById((Integer) screen[2]);
            String fromDate = from.getText().toString();
            to.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month argument is zero-based, so 11 is December; the end field must show the
            // day-month-year text while the start field keeps its value.
            picker.updateDate(2026, 11, 31);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("31/12/2026", to.getText().toString());
            assertEquals(fromDate, from.getText().toString());
        }
    }

    @Test
    public void bidHistoryListsTodaysBetsAndWinHistoryTheWinningOne() throws Exception {
        String id = player(700);
        // A fresh player has no winnings yet, so submitting first gives the empty toast.
        winhistoryformActivity none = Robolectric.buildActivity(winhistoryformActivity.class).setup().get();
        tap(none, "Submit");
        awaitToast("No winnings found");
        // Market 1 has no result yet; market 2's declared result 12367890 has jodi 67.
        for (String contestAndJodi : new String[]{"1:45", "2:45", "2:67"}) {
            // The bets go straight to the server, bypassing the screens and their time checks;
            // each is game type 2 with 10 points.
            server.answer("playBet", "POST", new JSONObject().put("user_id", id).put("contest_id", contestAndJodi.substring(0, 1))
                    .put("bet_type", "").put("game_type", "2").put("digit", contestAndJodi.substring(2)).put("sec_digit", "").put("points", "10"));
        }
        Bidhistoryformactivity bids = Robolectric.buildActivity(Bidhistoryformactivity.class).setup().get();
        tap(bids, "Submit");
        RecyclerView list = bids.findViewById(R.id.recyclerView);
        // All three bets are listed, whether they won or not.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        winhistoryformActivity wins = Robolectric.buildActivity(winhistoryformActivity.class).setup().get();
        tap(wins, "Submit");
        await(() -> wins.historyList.getAdapter() != null && wins.historyList.getAdapter().getItemCount() == 1);
        // Rows are bound only after layout, so the list is laid out before the first row's amount
        // is read.
        TextView row = laidOut(wins.historyList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.win_titleView);
        // The amount shown is the server's payout for the winning bet, not the points played.
        assertEquals("950", row.getText().toString());
    }
}
