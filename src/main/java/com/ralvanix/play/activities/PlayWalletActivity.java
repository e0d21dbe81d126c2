/*
 * Wallet screen. onCreate loads the stored user and sends three requests keyed by that user's id,
 * to the wallet balance, total winnings and total added endpoints. Each reply goes to a
 * WalletResponseHandler made with this activity and a different index: 2, 1 and 0 in that order.
 * The remaining public methods are click handlers that each start one other screen. Two pairs of
 * fields name the same objects, so either name reaches the same view or store.
 */
package com.ralvanix.play.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.WalletResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

    public class PlayWalletActivity extends BaseActivity {
        public SessionStore sessionStore;
        public Toolbar toolbar;
        /**
         * The wallet balance view is also reachable as balanceText. winText is looked up from its
         * own id, apart from tvWinningBalance.
         */
        public TextView tvWalletBalance, tvWinningBalance;
        // The wallet replies' names for the store, the balance and the total added.
        public SessionStore userSession;
        public TextView balanceText, winText;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_play_wallet);


            toolbar = findViewById(R.id.toolbar);
            tvWalletBalance = findViewById(R.id.tvWalletBalance);
            tvWinningBalance = findViewById(R.id.tvWinningBalance);
            // Assigns the same TextView object, not a second view.
            balanceText = tvWalletBalance;
            winText = findViewById(R.id.winText);


            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 17));
            // Opens the same preferences file, in private mode, that the other screens here use,
            // and userSession then points at this same store. It must be assigned before the
            // requests below, since each of them reads the user id from it.
            sessionStore = new SessionStore(this.getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE));
            userSession = sessionStore;


            // Each request has its own try block. An exception while building or sending one still
            // lets the next ones go out, and each failure only prints its trace.
            try {
                JSONObject body = new JSONObject();
                body.accumulate("user_id", this.sessionStore.getUser().userId);
                RequestSender.send(new WalletResponseHandler(this, 2), this, "https://api.backend.example/getWalletPlayer", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }



            try {
                JSONObject body = new JSONObject();
                body.accumulate("user_id", this.sessionStore.getUser().userId);
                RequestSender.send(new WalletResponseHandler(this, 1), this, "https://api.backend.example/totalWin", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                JSONObject body = new JSONObject();
                body.accumulate("user_id", this.sessionStore.getUser().userId);
                RequestSender.send(new WalletResponseHandler(this, 0), this, "https://api.backend.example/totalAdd", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        /**
         * The View argument is not read. Each of these handlers just starts the named activity on
         * top of this one, and this screen stays on the back stack.
         */
        public void Add_Funds(View view) {
            startActivity(new Intent(this, RechargeWalletActivity.class));
        }

        public void Add_Funds_UPI(View view) {
            startActivity(new Intent(this, PlayWithdrawHistoryActivity.class));
        }

        public void Point_History(View view) {

            startActivity(new Intent(this, PlayPointHistoryActivity.class));

        }

        public void Point_History_UPI(View view) {

            startActivity(new Intent(this, PlayRequestHistoryActivity.class));

        }

        public void Manage_Bank_Account(View view) {

            startActivity(new Intent(this, ManageBankInformationActivity.class));
        }

        public void Withdraw_Funds(View view) {

            startActivity(new Intent(this, WithdrawMoneyActivity.class));

        }

        public void PayTm(View view) {
            startActivity(new Intent(this, PayTmActivity.class));
        }

        public void Phone_pay(View view) {
            startActivity(new Intent(this, Phone_pay_Activitiy.class));
        }
        public void GooglePay(View view) {
            startActivity(new Intent(this, GooglePayActivity.class));
        }


    }
