/*
 * Exercises the starline and gali desawar screens: market lists, open and closed markets, game
 * choosers, one bet of each game type, the starline bid filter and both result charts, ending with
 * the order DateStringComparator gives. Each test first calls player(n), and the wallet checks
 * count down from that n as stakes are placed. rowView lays a list out before reading a row,
 * because view holders exist only for laid-out rows.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.activities.NewGametype;
import com.ralvanix.play.activities.PlayStarLineChartActivity;
import com.ralvanix.play.activities.PlaystarlineActivity;
import com.ralvanix.play.activities.gelidasawarActivity;
import com.ralvanix.play.activities.gelidesawarbettinggametypeactivity;
import com.ralvanix.play.activities.gelidesawarchartactivity;
import com.ralvanix.play.activities.gelidesawargametypeactivity;
import com.ralvanix.play.activities.newbettinggametypeactivity;
import com.ralvanix.play.activities.playstarlinefilterbidactivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import app.callbacks.DateStringComparator;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StarlineGaliTest extends AppTest {
    private static View rowView(RecyclerView list, int position, int id) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void starlineMarketsOpenTheirGamesAndClosedOnesAreRefused() throws Exception {
        String id = player(500);
        PlaystarlineActivity starline = Robolectric.buildActivity(PlaystarlineActivity.class).setup().get();
        // Two market rows and four top entries must load before any tap, so the row positions
        // below exist.
        await(() -> starline.recyclerBids.getAdapter() != null && starline.recyclerBids.getAdapter().getItemCount() == 2
                && starline.recyclerTop.getAdapter() != null && starline.recyclerTop.getAdapter().getItemCount() == 4);
        // Row 0 is open and starts NewGametype with market id 11. Row 1 is closed and only shows
        // the toast.
        rowView(starline.recyclerBids, 0, R.id.market_starline_image).performClick();
        Intent games = shadowOf(starline).getNextStartedActivity();
        assertEquals(NewGametype.class.getName(), games.getComponent().getClassName());
        assertEquals("11", games.getStringExtra("id"));
        rowView(starline.recyclerBids, 1, R.id.market_starline_image).performClick();
        awaitToast("Market is closed right now");

        NewGametype chooser = Robolectric.buildActivity(NewGametype.class, games).setup().get();
        // Card_SP starts the betting screen with game type 3.
        chooser.findViewById(R.id.Card_SP).performClick();
        Intent singlePanna = shadowOf(chooser).getNextStartedActivity();
        assertEquals("3", singlePanna.getStringExtra("game_type"));
        // The server is given a 50 fund for the player. A RESULT_OK is then delivered back to the
        // chooser, which must reload the wallet and show 550, that is 500 plus 50.
        server.answer("addfundByOnline", "POST", new JSONObject().put("user_id", id).put("fund", "50"));
        shadowOf(chooser).receiveResult(singlePanna, Activity.RESULT_OK, null);
        await(() -> "550".contentEquals(chooser.walletBalanceText.getText()));
    }

    @Test
    public void aStarlineBetOfEachGame() throws Exception {
        player(500);
        // Each row holds the game type extra, the id of the number field, the id of the points
        // field, and the number to bet on.
        Object[][] games = {{"1", R.id.singleDigitInput, R.id.singleDigitPointsInput, "4"},
                {"3", R.id.singlePannaInput, R.id.singlePannaPointsInput, "128"},
                {"4", R.id.doublePannaInput, R.id.doublePannaPointsInput, "112"},
                {"5", R.id.tplaDigitInput, R.id.tplaDigitPointsInput, "777"}};
        int spent = 0;
        for (Object[] game : games) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), newbettinggametypeactivity.class)
                    .putExtra("id", "11").putExtra("str_time", "11:59 PM").putExtra("game_type", (String) game[0]);
            newbettinggametypeactivity bet = Robolectric.buildActivity(newbettinggametypeactivity.class, intent).setup().get();
            android.widget.MultiAutoCompleteTextView field = bet.findViewById((Integer) game[1]);
            // Input waits until MaxDeposit is filled in and the number field has its suggestion
            // adapter.
            await(() -> !bet.MaxDeposit.isEmpty() && field.getAdapter() != null);
            field.setText((String) game[3]);
            ((android.widget.EditText) bet.findViewById((Integer) game[2])).setText("25");
            // Toasts are cleared so awaitToast cannot match the success toast left over from the
            // previous bet.
            ShadowToast.reset();
            bet.findViewById(R.id.btnSingleDigit).performClick();
            awaitToast("Bet placed successfully");
            // Each bet stakes 25, so the wallet reads 475, 450, 425 and then 400 after the four
            // bets.
            spent += 25;
            assertEquals("" + (500 - spent), bet.walletBalanceView.getText().toString());
        }

        playstarlinefilterbidactivity filter = Robolectric.buildActivity(playstarlinefilterbidactivity.class).setup().get();
        // Submitting twice must each time install a new adapter holding the four bids placed
        // above. Four rows on the second pass show that a repeated submit does not add rows again.
        for (int submit = 0; submit < 2; submit++) {
            Object before = filter.bidList.getAdapter();
            tap(filter, "Submit");
            await(() -> filter.bidList.getAdapter() != null && filter.bidList.getAdapter() != before);
            assertEquals(4, laidOut(filter.bidList).getChildCount());
        }
        // A range in 2099 holds no bids, so the filter must show its toast and an empty list.
        filter.fromDateInput.setText("2099-01-01");
        filter.toDateInput.setText("2099-01-31");
        tap(filter, "Submit");
        awaitToast("No bids found");
        assertEquals(0, laidOut(filter.bidList).getChildCount());
    }

    @Test
    public void galiMarketsGamesAndABetOfEachKind() throws Exception {
        player(500);
        gelidasawarActivity gali = Robolectric.buildActivity(gelidasawarActivity.class).setup().get();
        RecyclerView markets = gali.findViewById(R.id.dashboardList);
        await(() -> markets.getAdapter() != null && markets.getAdapter().getItemCount() == 2);
        // A refresh that fails while offline must still stop the spinner and leave the list layout
        // unfrozen. The online pull after it must reload both markets.
        offline(() -> pull(gali.refreshLayout));
        await(() -> !gali.refreshLayout.isRefreshing());
        assertFalse(markets.isLayoutFrozen());
        pull(gali.refreshLayout);
        await(() -> !gali.refreshLayout.isRefreshing() && markets.getAdapter().getItemCount() == 2);
        // Market row 0 opens the game chooser, and its jodi button opens the betting screen. That
        // intent is reused below for every game type.
        rowView(markets, 0, R.id.market_gali_image).performClick();
        Intent games = shadowOf(gali).getNextStartedActivity();
        assertEquals(gelidesawargametypeactivity.class.getName(), games.getComponent().getClassName());
        gelidesawargametypeactivity chooser = Robolectric.buildActivity(gelidesawargametypeactivity.class, games).setup().get();
        chooser.findViewById(R.id.id_datewise_et_jodi_digit).performClick();
        Intent jodi = shadowOf(chooser).getNextStartedActivity();
        assertEquals(gelidesawarbettinggametypeactivity.class.getName(), jodi.getComponent().getClassName());

        int wallet = 500;
        for (String gameType : new String[]{"1", "2", "3"}) {
            gelidesawarbettinggametypeactivity bet = Robolectric.buildActivity(gelidesawarbettinggametypeactivity.class,
                    new Intent(jodi).putExtra("game_type", gameType)).setup().get();
            // Types 1 and 3 take a single digit "4" in the left and right fields; type 2 takes the
            // two digits "45" in the jodi field.
            android.widget.MultiAutoCompleteTextView field = gameType.equals("1") ? bet.leftDigitInput
                    : gameType.equals("2") ? bet.jodiDigitInput : bet.rightDigitInput;
            android.widget.EditText points = gameType.equals("1") ? bet.leftPointsInput
                    : gameType.equals("2") ? bet.jodiPointsInput : bet.rightPointsInput;
            await(() -> !bet.str_max.isEmpty() && field.getAdapter() != null);
            field.setText(gameType.equals("2") ? "45" : "4");
            points.setText("30");
            ShadowToast.reset();
            bet.submitButton.performClick();
            awaitToast("Bet placed successfully");
            // With a stake of 30 each, the wallet reads 470, 440 and then 410.
            wallet -= 30;
            assertEquals("" + wallet, bet.walletBalanceText.getText().toString());
        }
    }

    @Test
    public void chartsDrawTheServersResults() throws Exception {
        // Charts need no wallet, so the player starts with 0. Each chart must first load one day
        // row from the server.
        player(0);
        PlayStarLineChartActivity starline = Robolectric.buildActivity(PlayStarLineChartActivity.class).setup().get();
        await(() -> starline.recyclerBottom.getAdapter() != null && starline.recyclerBottom.getAdapter().getItemCount() == 1);
        gelidesawarchartactivity gali = Robolectric.buildActivity(gelidesawarchartactivity.class).setup().get();
        await(() -> gali.execution_result.getAdapter() != null && gali.execution_result.getAdapter().getItemCount() == 1);
        // A row bound again shows one cell per market, as at its first bind.
        Object[][] charts = {{starline.recyclerBottom, R.id.root_container}, {gali.execution_result, R.id.group_row_container}};
        for (Object[] chart : charts) {
            RecyclerView days = (RecyclerView) chart[0];
            // Row 0 is laid out and then bound to position 0 a second time. The container must
            // still hold two cells after the rebind.
            RecyclerView.ViewHolder row = laidOut(days).findViewHolderForAdapterPosition(0);
            days.getAdapter().bindViewHolder(row, 0);
            assertEquals(2, ((ViewGroup) row.itemView.findViewById((Integer) chart[1])).getChildCount());
        }
        // TreeSet orders by the comparator and drops any element that compares equal to one it
        // already holds. Adding the 15th before the 14th must still give the 14th first and keep
        // both dates.
        TreeSet<String> dates = new TreeSet<>(new DateStringComparator(2));
        dates.addAll(Arrays.asList("2026-12-15", "2026-12-14"));
        assertEquals(Arrays.asList("2026-12-14", "2026-12-15"), new ArrayList<>(dates));
    }
}
