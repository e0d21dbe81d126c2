/*
 * Runs the withdraw screen. onCreate binds the views, builds a SessionStore over private
 * preferences, shows the stored balance, and sends three requests: withdraw timing
 * (WithdrawMoneyResponseHandler code 3), min/max limits (code 2) and, last, the user's history
 * (code 1). The handler with code 0 doubles as the swipe-refresh listener, and
 * WithdrawMoneyClickListener codes 0 and 1 serve the passbook icon and the toolbar arrow. The four
 * payout rows share onClick, which records a lower-case key in selectedMethod and bounces that
 * row's check icon. The fields are public, and the timing and limit strings keep their empty
 * initial values in this file.
 */
package com.ralvanix.play.activities;

import util.DateFormats;

import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import ui.WithdrawSubmitListener;
import base.BaseActivity;

import app.callbacks.WithdrawMoneyClickListener;
import app.callbacks.WithdrawMoneyResponseHandler;

import session.SessionStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class WithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed as the getSharedPreferences mode; 0 is Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView balanceText;
    public TextView headerText;

    public TextView infoText;

    public EditText amountInput;

    public RecyclerView historyList;

    public TextView dateFilterText;
    /**
     * None of these four strings is assigned again in this file, so they stay empty unless set
     * from outside.
     */
    public String openTime = "";
    public String closeTime = "";
    public String maxWithdraw = "";
    public String minWithdraw = "";

    public SwipeRefreshLayout refreshLayout;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public SessionStore sessionStore;
    // The wallet replies' names for the store and the balance.
    public SessionStore session, userSession;
    public TextView walletText;
    /**
     * Raw list with no element type; nothing in this file adds to it.
     */
    public final ArrayList historyItems = new ArrayList();
    public LinearLayout paytmOption,bankOption,googlePayOption,phonePeOption;

    /**
     * Empty until a payout row is tapped; each later tap overwrites it, so only the last choice is
     * kept.
     */
    public String selectedMethod = "";
    public ImageView paytmCheck,bankCheck,googlePayCheck,phonePeCheck;
    /**
     * Needs sessionStore to be set, because getUser supplies the id, so onCreate calls it only
     * after building the store. A failure while building or sending is printed and the call
     * returns with no retry.
     */
    public final void loadWithdrawHistory() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("user_id", sessionStore.getUser().userId);
            RequestSender.send(new WithdrawMoneyResponseHandler(WithdrawMoneyActivity.this, 1),
                    WithdrawMoneyActivity.this, "https://api.service.example/pointWithdrawMethHistory", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_money);
        balanceText = (TextView) findViewById(R.id.balanceText);
        headerText = (TextView) findViewById(R.id.headerText);

        paytmCheck = (ImageView) findViewById(R.id.paytmCheck);
        googlePayCheck = (ImageView) findViewById(R.id.googlePayCheck);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        historyList = (RecyclerView) findViewById(R.id.historyList);
        // The history list gets its vertical layout manager here, well before the history request
        // at the end of onCreate.
        historyList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        // A second reference to the same balance view, not a separate view.
        walletText = balanceText;
        bankCheck = (ImageView) findViewById(R.id.bankCheck);
        phonePeCheck = (ImageView) findViewById(R.id.phonePeCheck);
        phonePeOption = (LinearLayout) findViewById(R.id.phonePeOption);
        paytmOption = (LinearLayout) findViewById(R.id.paytmOption);
        googlePayOption= (LinearLayout) findViewById(R.id.googlePayOption);
        bankOption = (LinearLayout) findViewById(R.id.bankOption);
        infoText = (TextView) findViewById(R.id.infoText);
        TextView amountTypeText = (TextView) findViewById(R.id.amountTypeText);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        amountInput = (EditText) findViewById(R.id.amountInput);
        // The store must exist before the balance text and the history request below, since both
        // read getUser().
        sessionStore = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", DEFAULT_VALUE));
        // All three session fields point to this one object.
        session = userSession = sessionStore;
        try {
            // The timing request goes first, with an empty JSON body; an exception is only
            // printed, and setup carries on.
            RequestSender.send(new WithdrawMoneyResponseHandler(this, 3), this, "https://api.service.example/withdrawTiming", new JSONObject(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ImageView passbookButton = (ImageView) findViewById(R.id.passbookButton);
        passbookButton.setOnClickListener(new WithdrawMoneyClickListener(WithdrawMoneyActivity.this, 0));
        dateFilterText = (TextView) findViewById(R.id.dateFilterText);
        // The date label's listener gets the time formatter, today's date formatted as a string,
        // and the current time formatted as a string.
        Calendar currentCalendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = DateFormats.getTimeFormat();
        String dateString = DateFormats.getDateFormat().format(new Date());
        String now = simpleDateFormat.format(currentCalendar.getTime());
        // Concatenating with "" makes setText take the text overload, whatever type balance has.
        balanceText.setText("" + this.sessionStore.getUser().balance);
        dateFilterText.setOnClickListener(new WithdrawSubmitListener(this, simpleDateFormat, dateString, now));
        toolbar.setNavigationOnClickListener(new WithdrawMoneyClickListener(WithdrawMoneyActivity.this, 1));
        refreshLayout.setOnRefreshListener(new WithdrawMoneyResponseHandler(this, 0));
        // Four colours are given, all red.
        refreshLayout.setColorSchemeResources(R.color.red, R.color.red, R.color.red, R.color.red);
        // All four rows route to onClick below, which tells them apart by object identity.
        phonePeOption.setOnClickListener((View.OnClickListener) this);
        paytmOption.setOnClickListener((View.OnClickListener) this);
        googlePayOption.setOnClickListener((View.OnClickListener) this);
        bankOption.setOnClickListener((View.OnClickListener) this);
        try {
            RequestSender.send(new WithdrawMoneyResponseHandler(this, 2), this, "https://api.service.example/minMaxVal", new JSONObject(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The history load comes last, after the timing and limit requests have been sent.
        loadWithdrawHistory();
    }

    @Override
    public void onClick(View view) {
        // A view that is none of the four rows matches no branch and does nothing. Each branch
        // shows its key in a short toast, stores the key, and plays bounce_in on that row's check.
        if (view == phonePeOption) {

            Toast.makeText(WithdrawMoneyActivity.this, "phonepe", Toast.LENGTH_SHORT).show();
            selectedMethod = "phonepe";
            // The animation is loaded anew from the application context on every tap.
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.bounce_in);
            phonePeCheck.startAnimation(fadeIn);


        }
        else if (view == paytmOption) {
            Toast.makeText(WithdrawMoneyActivity.this, "paytm", Toast.LENGTH_SHORT).show();
            selectedMethod = "paytm";
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.bounce_in);
            paytmCheck.startAnimation(fadeIn);

        }
        else if (view == googlePayOption) {
            Toast.makeText(WithdrawMoneyActivity.this, "googlepay", Toast.LENGTH_SHORT).show();
            selectedMethod = "googlepay";
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.bounce_in);
            googlePayCheck.startAnimation(fadeIn);

        }
        else if (view == bankOption) {
            Toast.makeText(WithdrawMoneyActivity.this, "bank", Toast.LENGTH_SHORT).show();
            selectedMethod = "bank";
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(),  R.anim.bounce_in);
            bankCheck.startAnimation(fadeIn);

        }
    }
}
