/*
 * Drives the wallet screens under Robolectric against a server that AppTest provides, whose answer
 * method the tests also call directly to read a player's wallet. Each test creates a player
 * through player(n), builds an activity, and acts through taps, view clicks and delivered activity
 * results. Replies arrive asynchronously, so each test waits with await or awaitToast before
 * checking the screen and the server. Limit checks that toast at once are read without waiting.
 */
package com.ralvanix.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.activities.GooglePayActivity;
import com.ralvanix.play.activities.ManageBankInformationActivity;
import com.ralvanix.play.activities.PayTmActivity;
import com.ralvanix.play.activities.Phone_pay_Activitiy;
import com.ralvanix.play.activities.PlayPointHistoryActivity;
import com.ralvanix.play.activities.PlayRequestHistoryActivity;
import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.RechargeWalletActivity;
import com.ralvanix.play.activities.WithdrawMoneyActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {
    /**
     * Reads the wallet straight from the server, bypassing the app; getInt throws JSONException
     * when the reply has no integer data field.
     */
    private static int serverWallet(String id) throws Exception {
        return server.answer("getWalletPlayer", "POST", new JSONObject().put("user_id", id)).getInt("data");
    }

    @Test
    public void walletShowsBalanceTotalAddedAndWinningsAndOpensItsScreens() throws Exception {
        String id = player(300);
        // A 10-point jodi 67 on market 2, whose declared result 12367890 has jodi 67, wins 10 x 95.
        server.answer("playBet", "POST", new JSONObject().put("user_id", id).put("contest_id", "2").put("bet_type", "")
                .put("game_type", "2").put("digit", "67").put("sec_digit", "").put("points", "10"));
        PlayWalletActivity wallet = Robolectric.buildActivity(PlayWalletActivity.class).setup().get();
        // The expected balance traces the bet: 300 - 10 staked + 950 won = 1240. tvWinningBalance
        // shows the 950 win and winText the 300.
        await(() -> "1240".contentEquals(wallet.tvWalletBalance.getText()) && "300".contentEquals(wallet.winText.getText())
                && "950".contentEquals(wallet.tvWinningBalance.getText()));
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent started by Withdraw Funds.
        tap(wallet, "Add Funds");
        assertEquals(RechargeWalletActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        tap(wallet, "Withdraw Funds");
        assertEquals(WithdrawMoneyActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the deposit screen, enters the amount and taps Add funds, then returns the screen so a
     * test can inspect the payment it started and feed back a result.
     */
    private static RechargeWalletActivity payWithUpi(String amount) {
        RechargeWalletActivity recharge = Robolectric.buildActivity(RechargeWalletActivity.class).setup().get();
        // Tapping before the payee id and maximum deposit load would meet the unloaded maximum, as
        // depositChecksItsLimits shows.
        await(() -> !recharge.upiPayeeId.isEmpty() && !recharge.maxDeposit.equals("0"));
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "android";
        upiApp.activityInfo.name = "Chooser";
        // Gives the shadow package manager an activity for ACTION_CHOOSER intents, so a chooser
        // intent resolves in the test environment.
        shadowOf(recharge.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), upiApp);
        recharge.amountInput.setText(amount);
        tap(recharge, "Add funds");
        return recharge;
    }

    @Test
    public void aSuccessfulUpiPaymentAddsTheFunds() throws Exception {
        String id = player(0);
        RechargeWalletActivity recharge = payWithUpi("500");
        Intent chooser = shadowOf(recharge).getNextStartedActivityForResult().intent;
        // The payment intent is wrapped in a chooser started for result, and EXTRA_INTENT holds
        // it.
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("play@upi", upi.getData().getQueryParameter("pa"));
        // The amount goes out with two decimals, so 500 becomes 500.00, and tr carries the
        // screen's transactionRef, which the reply below echoes as txnRef.
        assertEquals("500.00", upi.getData().getQueryParameter("am"));
        assertEquals(recharge.transactionRef, upi.getData().getQueryParameter("tr"));
        shadowOf(recharge).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("response", "txnId=1&responseCode=00&Status=SUCCESS&txnRef=" + recharge.transactionRef));
        // serverWallet throws a checked exception, which the condition lambda must rethrow
        // unchecked.
        await(() -> {
            try {
                return serverWallet(id) == 500;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void cancelledOrFailedPaymentsAddNothing() throws Exception {
        String id = player(0);
        RechargeWalletActivity recharge = payWithUpi("500");
        Intent chooser = shadowOf(recharge).getNextStartedActivityForResult().intent;
        // The same chooser intent delivers two results in turn. Neither reply carries
        // Status=SUCCESS, so the wallet must stay at 0.
        shadowOf(recharge).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "cancelled"));
        awaitToast("Payment cancelled by user.");
        shadowOf(recharge).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("response", "Status=FAILURE"));
        awaitToast("Transaction failed.Please try again");
        assertEquals(0, serverWallet(id));
    }

    @Test
    public void depositChecksItsLimits() {
        RechargeWalletActivity[] unloaded = new RechargeWalletActivity[1];
        // The screen is set up while the server is unreachable, so no limits load; the one-element
        // array lets the lambda hand the activity out.
        offline(() -> unloaded[0] = Robolectric.buildActivity(RechargeWalletActivity.class).setup().get());
        unloaded[0].amountInput.setText("500");
        tap(unloaded[0], "Add funds");
        // With limits unloaded, even 500 is refused as over the maximum. The toast text is
        // compared exactly, including its trailing space.
        assertEquals("Maximum deposit amount ", ShadowToast.getTextOfLatestToast());

        RechargeWalletActivity recharge = Robolectric.buildActivity(RechargeWalletActivity.class).setup().get();
        await(() -> !recharge.maxDeposit.equals("0"));
        // Then, in order: 200000 is above the maximum, 50 is below the minimum, and an empty
        // amount is refused. None of them may start a payment.
        recharge.amountInput.setText("200000");
        tap(recharge, "Add funds");
        assertEquals("Maximum deposit amount ", ShadowToast.getTextOfLatestToast());
        recharge.amountInput.setText("50");
        tap(recharge, "Add funds");
        assertEquals("Minimum deposit amount ", ShadowToast.getTextOfLatestToast());
        recharge.amountInput.setText("");
        tap(recharge, "Add funds");
        assertEquals("Please enter deposit amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(recharge).getNextStartedActivityForResult());
    }

    @Test
    public void withdrawRequestsAreSentListedOnceAndLowerTheBalance() throws Exception {
        String id = player(1600);
        WithdrawMoneyActivity withdraw = Robolectric.buildActivity(WithdrawMoneyActivity.class).setup().get();
        await(() -> !withdraw.maxWithdraw.isEmpty() && !withdraw.closeTime.isEmpty());
        withdraw.paytmOption.performClick();
        // Two 600 requests from 1600: after the first, the list has 1 row and 1000 is left; after
        // the second, 2 rows and 400.
        for (int request = 1; request <= 2; request++) {
            // rows and left are per-iteration copies, so the await lambda captures fixed values.
            int rows = request;
            String left = "" + (1600 - 600 * request);
            withdraw.amountInput.setText("600");
            // Clearing toasts keeps awaitToast from matching the previous request's toast. The
            // dateFilterText click is what sends the request, as that toast shows.
            ShadowToast.reset();
            withdraw.dateFilterText.performClick();
            awaitToast("Withdraw request sent");
            await(() -> withdraw.historyList.getAdapter() != null && withdraw.historyList.getAdapter().getItemCount() == rows
                    && left.contentEquals(withdraw.balanceText.getText()));
        }
        // The server and the stored session user must both show 1600 - 2 x 600 = 400.
        assertEquals(400, serverWallet(id));
        assertEquals(400, withdraw.sessionStore.getUser().balance);

        withdraw.amountInput.setText("500");
        withdraw.dateFilterText.performClick();
        assertEquals("Insufficiant wallet balance", ShadowToast.getTextOfLatestToast());
        withdraw.amountInput.setText("100");
        withdraw.dateFilterText.performClick();
        assertEquals("Minimum withdraw amount is 500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankDetailsAreSavedAndLoadedAgain() throws Exception {
        player(0);
        ManageBankInformationActivity bank = Robolectric.buildActivity(ManageBankInformationActivity.class).setup().get();
        // A new player has no saved bank details, so loading the screen shows this failure first.
        awaitToast("No bank details saved");
        int[] ids = {R.id.holderNameInputView, R.id.accountNumberInputView, R.id.confirmAccountInputView,
                R.id.ifsc_Input, R.id.bank_name_Input, R.id.branch_Input};
        String[] values = {"Asha Rao", "123456789", "123456789", "SBIN0000001", "State Bank", "Pune"};
        // ids and values pair by index, and the account number goes into both the account and
        // confirm fields.
        for (int i = 0; i < ids.length; i++) ((EditText) bank.findViewById(ids[i])).setText(values[i]);
        tap(bank, "Save");
        awaitToast("Bank details saved");
        ManageBankInformationActivity again = Robolectric.buildActivity(ManageBankInformationActivity.class).setup().get();
        EditText ifsc = again.findViewById(R.id.ifsc_Input);
        await(() -> "SBIN0000001".contentEquals(ifsc.getText()));
    }

    @Test
    public void payoutNumbersAreSavedAndLoadedAgain() throws Exception {
        player(0);
        // Each row pairs a payout screen with its number input; two of the screens share
        // R.id.number.
        Object[][] screens = {{PayTmActivity.class, R.id.number}, {Phone_pay_Activitiy.class, R.id.number},
                {GooglePayActivity.class, R.id.pay_mob_input}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            Activity first = Robolectric.buildActivity(type).setup().get();
            awaitToast("No number saved");
            ((EditText) first.findViewById((Integer) screen[1])).setText("98765");
            tap(first, "Save");
            // A 5-digit number is refused at once, before any request is made.
            assertEquals("Please enter 10 Digit number", ShadowToast.getTextOfLatestToast());
            ((EditText) first.findViewById((Integer) screen[1])).setText("9876543210");
            tap(first, "Save");
            awaitToast("Number saved");
            Activity again = Robolectric.buildActivity(type).setup().get();
            TextView number = again.findViewById((Integer) screen[1]);
            await(() -> "9876543210".contentEquals(number.getText()));
        }
    }

    @Test
    public void historiesListTheFundsAndRequests() throws Exception {
        player(250);
        PlayPointHistoryActivity points = Robolectric.buildActivity(PlayPointHistoryActivity.class).setup().get();
        RecyclerView pointList = points.findViewById(R.id.historyList);
        // Each history list must settle at exactly one row for this player.
        await(() -> pointList.getAdapter() != null && pointList.getAdapter().getItemCount() == 1);
        PlayRequestHistoryActivity requests = Robolectric.buildActivity(PlayRequestHistoryActivity.class).setup().get();
        RecyclerView requestList = requests.findViewById(R.id.requestList);
        await(() -> requestList.getAdapter() != null && requestList.getAdapter().getItemCount() == 1);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), "com.ralvanix.play");
    }
}
