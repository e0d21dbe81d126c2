/*
 * Places one bet for a contest. The game_type extra picks which of four input blocks is shown, and
 * the same value picks which checks submitBet applies. onCreate wires the views, shows the stored
 * wallet balance and sends five requests whose replies go to AutoCompleteResponseCallback with the
 * tags 4 down to 0. submitBet relies on the four lists of allowed entries and on the MinDeposit
 * and MaxDeposit strings, which this file only reads. Tapping submit rejects an entry that is not
 * in the matching list or is outside the limits, checks the points against the stored balance and
 * only then posts the bet.
 */
package com.ralvanix.play.activities;

import validation.InputValidator;

import requests.BetRequestListener;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.StarlineBettingClickListener;
import app.callbacks.AutoCompleteResponseCallback;

import session.SessionStore;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class newbettinggametypeactivity  extends BaseActivity  implements View.OnClickListener {


    public Toolbar toolbar;
    public TextView titleView,subtitleView;
    public SessionStore session;

    /**
     * Filled once in onCreate from the stored user's balance.
     */
    public TextView walletBalanceView;

    /**
     * Only the block that matches gameType is made visible in onCreate; the others keep the
     * visibility set in the layout.
     */
    public LinearLayout singleDigitLayout, triplePannaLayout, singlePannaLayout, doublePannaLayout;
    public MultiAutoCompleteTextView singleDigitInput,singlePannaInput, triplePannaInput, doublePannaInput;
    public EditText singleDigitPoints, triplePannaPoints, doublePannaPoints,singlePannaPoints;
    public Button submitButton;
    /**
     * Replaced in onCreate by the id intent extra and sent as contest_id. getStringExtra gives
     * null when the extra is missing.
     */
    public String contestId = "" ;
    /**
     * Holds "1", "3", "4" or "5" for a known type. Both switches in this class key on it, and a
     * null value from a missing extra makes a String switch throw NullPointerException.
     */
    public String gameType = "";

    /**
     * Allowed entries for each type. submitBet accepts an input only when its exact text is in the
     * matching list, so while a list is empty every entry gets the dropdown message.
     */
    public final ArrayList<String> doublePanna = new ArrayList<String>();
    public final ArrayList<String> triplePanna = new ArrayList<String>();
    public final ArrayList<String> singlePanna = new ArrayList<String>();
    public final ArrayList<String> singleDigit = new ArrayList<String>();
    /**
     * The limits are kept as text and parsed with Integer.parseInt at every check. While they are
     * still empty that parse throws NumberFormatException.
     */
    public String MinDeposit= "";
    public String MaxDeposit= "";
    // The option replies' names for the lists above.
    public final ArrayList<String> singleDigitList = singleDigit, singlePannaList = singlePanna,
            doublePannaList = doublePanna, triplePannaList = triplePanna;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newbettinggametypeactivity);

        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleView = (TextView) findViewById(R.id.titleView);
        subtitleView = (TextView) findViewById(R.id.subtitleView);


        // The back button and the wallet image use the same listener class, told apart by the tags
        // 0 and 1.
        toolbar.setNavigationOnClickListener(new StarlineBettingClickListener(this, 0));

        walletBalanceView = findViewById(R.id.walletBalanceView);

        ImageView btnWallet = findViewById(R.id.walletBtn);
        btnWallet.setOnClickListener(new StarlineBettingClickListener(this, 1));
        walletBalanceView.setText("" + session.getUser().balance);

        singleDigitLayout = findViewById(R.id.singleDigitLayout);
        triplePannaLayout = findViewById(R.id.triplePannaLayout);
        singlePannaLayout = findViewById(R.id.singlePannaLayout);
        doublePannaLayout = findViewById(R.id.doublePannaLayout);

        singleDigitInput = findViewById(R.id.singleDigitInput);
        triplePannaInput = findViewById(R.id.tplaDigitInput);
        doublePannaInput = findViewById(R.id.doublePannaInput);
        singlePannaInput = findViewById(R.id.singlePannaInput);
        InputValidator.keepPickAlone(singleDigitInput, triplePannaInput, doublePannaInput, singlePannaInput);

        singleDigitPoints = findViewById(R.id.singleDigitPointsInput);
        triplePannaPoints = findViewById(R.id.tplaDigitPointsInput);
        doublePannaPoints = findViewById(R.id.doublePannaPointsInput);
        singlePannaPoints = findViewById(R.id.singlePannaPointsInput);

        submitButton = findViewById(R.id.btnSingleDigit);


        Intent intent = getIntent();
        contestId = intent.getStringExtra("id");
        gameType = intent.getStringExtra("game_type");


        // Maps type "3" to single panna, "1" to single digit, "5" to triple panna and "4" to
        // double panna. Any other value shows no block and leaves the title alone. submitBet then
        // returns at its default branch without sending anything.
        switch (gameType) {
            case "3":
                singlePannaLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Single Panna");
                break;

            case "1":
                singleDigitLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Single Digit");
                break;

            case "5":
                triplePannaLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Triple Panna");
                break;

            case "4":
                doublePannaLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Double Panna");
                break;
            default:
                break;
        }

        submitButton.setOnClickListener(this);


     /////////////simple digit API
        try {
            JSONObject jsonObject = new JSONObject();
            // Each of the five requests sits in its own try, so an exception while sending one
            // still lets the later ones go out. Every body is an empty JSON object, and only the
            // URL and the callback tag differ.
            RequestSender.send(new AutoCompleteResponseCallback(this,4), this, "https://panel.backend.example/singleDigit", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        /////////////Single pana API
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new AutoCompleteResponseCallback(this,3), this, "https://panel.backend.example/singlePanna", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /////////////Double pana API
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new AutoCompleteResponseCallback(this,2), this, "https://panel.backend.example/doublePanna", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        /////////////Triple pana API
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new AutoCompleteResponseCallback(this,1), this, "https://panel.backend.example/triplePanna", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        /////////////MinMaxVlue API
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new AutoCompleteResponseCallback(this,0), this, "https://panel.backend.example/minMaxVal", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Limits that have not loaded give the minimum message. Other exceptions from submitBet are only
     * logged, so such a failed submit shows the user nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view == submitButton) {
                submitBet();
            }
        } catch (NumberFormatException limitsNotLoaded) {
            // The limits have not arrived yet: no bet can be above the minimum.
            InputValidator.showToast(this, "Minimum deposit amount ", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Validates the input of the selected game type, then places the bet
    public final void submitBet() throws ParseException {
        Calendar currentTime = Calendar.getInstance();
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy h:mm a");
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = dateFormat.format(new Date());
        // Formatting and then parsing the same pattern drops the seconds and milliseconds. A parse
        // failure leaves through the throws clause and reaches onClick.
        Date currentDateTime = dateTimeFormat.parse(dateTimeFormat.format(currentTime.getTime()));

        switch (gameType) {
            case "3":
                // The length must be exactly 3, so "12" and "1234" both get the three-digit
                // message before the list check runs.
                if (InputValidator.isEmpty(singlePannaInput) || singlePannaInput.getText().toString().length() != 3) {
                    InputValidator.showToast(this, "Please fill  three digit fields", 1);
                        return;
                }

                // This is an exact string match, so while the list is empty even a well-formed
                // "123" is refused here.
                if (!singlePanna.contains(singlePannaInput.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                    return;

                }

                if (InputValidator.isEmpty(singlePannaPoints)) {
                    InputValidator.showToast(this, "Please fill  point fields", 1);
                    return;
                } else if (InputValidator.toInt(singlePannaPoints) < Integer.parseInt(MinDeposit)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                    return;

                } else if (InputValidator.toInt(singlePannaPoints) > Integer.parseInt(MaxDeposit)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                    return;
                }

                break;

            case "1":
                // Unlike the panna cases there is no length check here; only the list match limits
                // what is accepted.
                if (singleDigitInput.getText().toString().isEmpty()) {
                    InputValidator.showToast(this, "Please fill digit fields", 1);
                    return;
                } else if (!singleDigit.contains(singleDigitInput.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                    return;

                } else if (InputValidator.isEmpty(singleDigitPoints)) {
                    InputValidator.showToast(this, "Please fill point fields", 1);
                    return;
                } else if (InputValidator.toInt(singleDigitPoints) < Integer.parseInt(MinDeposit)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                    return;

                } else if (InputValidator.toInt(singleDigitPoints) > Integer.parseInt(MaxDeposit)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                    return;
                }

                break;

            case "5":
                if (InputValidator.isEmpty(triplePannaInput) || triplePannaInput.getText().toString().length() != 3) {
                    InputValidator.showToast(this, "Please fill  three digit fields", 1);
                    return;
                } else if (!triplePanna.contains(triplePannaInput.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                    return;

                }

                // This runs after the list check, so an entry must be in the list and must also
                // repeat one digit.
                String spacegt = triplePannaInput.getText().toString();

                // The length check above ensures index 0 exists.
                char first = spacegt.charAt(0);

                // a triple panna must repeat the same digit
                for (int i =1 ; i <spacegt.length() ; i =i +1){

                    char current = spacegt.charAt(i);

                    // Trace: for "777", indexes 1 and 2 both equal '7' and the entry passes. For
                    // "778", index 2 differs and the method returns with the same-digit message.
                    if (!(current == first)){


                        InputValidator.showToast(this, "Please fill  same digit fields", 1);
                        return;
                    }


                }

                if (InputValidator.isEmpty(triplePannaPoints)) {
                    InputValidator.showToast(this, "Please fill  point fields", 1);
                    return;
                } else if (InputValidator.toInt(triplePannaPoints) < Integer.parseInt(MinDeposit)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                    return;

                } else if (InputValidator.toInt(triplePannaPoints) > Integer.parseInt(MaxDeposit)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                   return;
                }

                break;
            case "4":
                if (InputValidator.isEmpty(doublePannaInput) || doublePannaInput.getText().toString().length() != 3) {
                    InputValidator.showToast(this, "Please fill  three digit fields", 1);
                    return;
                }else if (!doublePanna.contains(doublePannaInput.getText().toString())) {
                    InputValidator.showToast(this, "Please select from dropdown", 1);
                    return;

                }else if (InputValidator.isEmpty(doublePannaPoints) || doublePannaPoints.getText().toString().equals("0")) {
                    InputValidator.showToast(this, "Please fill  point fields", 1);
                    return;
                } else if (InputValidator.toInt(doublePannaPoints) < Integer.parseInt(MinDeposit)) {
                    InputValidator.showToast(this, "Minimum deposit amount ", 1);
                    return;

                } else if (InputValidator.toInt(doublePannaPoints) > Integer.parseInt(MaxDeposit)) {
                    InputValidator.showToast(this, "Maximum deposit amount ", 1);
                    return;
                }
                break;
            default:
                return;
        }
// The first switch has already returned for bad input or an unknown type. So this switch always
// hits one of the four cases, and digit and points end up with the text that was just checked.
try {

    String digit = "";
    String points = "";
    switch (gameType) {
        case "3":
            digit = singlePannaInput.getText().toString();
            points = singlePannaPoints.getText().toString();
            break;

        case "1":

            digit = singleDigitInput.getText().toString();
            points = singleDigitPoints.getText().toString();
            break;

        case "5":

            digit = triplePannaInput.getText().toString();
            points = triplePannaPoints.getText().toString();
            break;

        case "4":

            digit = doublePannaInput.getText().toString();
            points = doublePannaPoints.getText().toString();

            break;
        default:
            break;
    }

    JSONObject jsonObject = new JSONObject();
    jsonObject.accumulate("user_id", session.getUser().userId);
    jsonObject.accumulate("contest_id", contestId);
    jsonObject.accumulate("game_type", gameType);
    jsonObject.accumulate("digit", digit); // digit of game
    jsonObject.accumulate("points", points);  // points of game

    System.out.println("rgbfgbfhn "+jsonObject);
    // Example: with a balance of 40, points "50" shows the insufficient balance toast and nothing
    // is sent, while "40" is sent. A parse failure here falls to the catch below and is only
    // printed.
    if (Integer.parseInt(points) >  session.getUser().balance) {
        Toast.makeText(getApplicationContext(), "Insufficiant wallet balance", Toast.LENGTH_LONG).show();
    }else {
        // The listener gets the tag 5, this activity and the points text.
        RequestSender.send(new BetRequestListener( 5,this, points), this, "https://panel.backend.example/playBetStarline", jsonObject, 1);

    }

} catch (Exception e) {
    e.printStackTrace();
}
    }

}
