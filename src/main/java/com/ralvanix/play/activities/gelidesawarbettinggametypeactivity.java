/*
 * Shows one bet-entry form chosen by the game_type extra, loads the data that form is checked
 * against, and submits a bet. onCreate binds the views, reveals the input layout matching
 * game_type "1", "2" or "3", and sends four requests, each with its own response handler code.
 * placeBet runs from the submit click. It checks the picked digit against the matching options
 * list and the points against str_min and str_max, then compares the points with the stored
 * balance before sending the bet. placeBet only reads the options lists and the min/max strings,
 * so they must already hold data before it can accept a bet.
 */
package com.ralvanix.play.activities;

import validation.InputValidator;

import requests.BetRequestListener;

import android.os.Bundle;
import android.view.View;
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

import app.callbacks.BettingGameTypeClickListener;
import app.callbacks.BettingGameTypeResponseHandler;

import session.SessionStore;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONObject;

    public class gelidesawarbettinggametypeactivity extends BaseActivity implements View.OnClickListener {

    public TextView walletBalanceText;
    public ImageView walletIcon;
    public TextView titleText, subtitleText;
    public TextView submitButton;

    public LinearLayout leftDigitLayout,jodiDigitLayout,rightDigitLayout;
    public MultiAutoCompleteTextView leftDigitInput,rightDigitInput,jodiDigitInput;
    public EditText leftPointsInput,rightPointsInput,jodiPointsInput;

    public SessionStore walletPrefs;
    public Toolbar toolbar;

    /**
     * Both come from the launching intent in onCreate; gameType decides which form is shown and
     * which branch placeBet takes.
     */
    public String contestId = "", gameType = "";

    /**
     * placeBet matches the typed text with contains, so an entry counts only when it is a String
     * equal to that text; while a list is empty, every pick gets the dropdown toast.
     */
    public final ArrayList leftDigitOptions = new ArrayList();
    public final ArrayList jodiDigitOptions = new ArrayList();
    public final ArrayList rightDigitOptions = new ArrayList();

    /**
     * Both start empty; placeBet parses them with Integer.parseInt, so they must hold integer text
     * before a submit gets past the dropdown check.
     */
    public String str_min="",str_max="";

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gelidesawarbettinggametypeactivity);
        walletPrefs = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", 0));

        toolbar=findViewById(R.id.tool_bar_id);
        rightDigitInput=findViewById(R.id.edt_right_digit_txt);
        rightPointsInput=findViewById(R.id.edt_point_right_txt);
        rightDigitLayout=findViewById(R.id.right_digit_layout_id);
        walletIcon = (ImageView) findViewById(R.id.id_iv_wallet);
        walletBalanceText = (TextView) findViewById(R.id.id_tv_coins);
        walletIcon.setOnClickListener(new BettingGameTypeClickListener(this, 0));
        // Concatenating with an empty string turns the numeric balance into text, so a balance of
        // 250 is shown as "250".
        walletBalanceText.setText(""+walletPrefs.getUser().balance);
        titleText = (TextView) findViewById(R.id.header_1);
        subtitleText = (TextView) findViewById(R.id.header_2);



         toolbar.setNavigationOnClickListener(new BettingGameTypeClickListener(this, 1));// Bind navigation listener directly here

        // A missing game_type extra leaves gameType null, and the switch below would then throw a
        // NullPointerException, so the launcher must supply it; gelidesawargametypeactivity always
        // sends "1", "2" or "3".
        contestId=getIntent().getStringExtra("contest_id");
        gameType=getIntent().getStringExtra("game_type");
        getIntent().getStringExtra("str_time");
        getIntent().getStringExtra("end_time");

        leftDigitLayout=findViewById(R.id.left_digit_layout_id);
        jodiDigitLayout=findViewById(R.id.jodi_digit_layout_id);
        leftDigitInput=findViewById(R.id.edt_single_digit_txt);
        leftPointsInput=findViewById(R.id.edt_point_single_txt);
        jodiDigitInput=findViewById(R.id.edt_double_digit_txt);
        jodiPointsInput=findViewById(R.id.edt_point_double_txt);
        InputValidator.keepPickAlone(leftDigitInput, jodiDigitInput, rightDigitInput);
        submitButton =findViewById(R.id.btn_submit);

           // Only the layout for the chosen type is made visible, and the toolbar title names it;
           // any other value changes no layout, and placeBet then returns without doing anything.
           switch (gameType) {
            case "1":
                leftDigitLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("left Digit");
                break;
            case "2":
                jodiDigitLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Jodi Digit");
                break;
            case "3":
                rightDigitLayout.setVisibility(View.VISIBLE);
                toolbar.setTitle("Right Digit");
                break;
            default:
                break;
        }

        submitButton.setOnClickListener(this);

        // The four requests below carry empty bodies and each gets a handler built with a
        // different code; the separate try blocks mean a failure building or sending one is
        // printed and does not stop the next.
        try {
            JSONObject outerObj = new JSONObject();
            String loginUrl = "https://admin.betserver.example/singleDigit";
            RequestSender.send(new BettingGameTypeResponseHandler(this, 3), gelidesawarbettinggametypeactivity.this, loginUrl, outerObj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }  try {
            JSONObject outerObj = new JSONObject();
            String loginUrl = "https://admin.betserver.example/jodiDigit";
            RequestSender.send(new BettingGameTypeResponseHandler(this, 2), gelidesawarbettinggametypeactivity.this, loginUrl, outerObj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject outerObj = new JSONObject();
            String loginUrl = "https://admin.betserver.example/rightDigit";
            RequestSender.send(new BettingGameTypeResponseHandler(this, 0), gelidesawarbettinggametypeactivity.this, loginUrl, outerObj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject outerObj = new JSONObject();
            String loginUrl = "https://admin.betserver.example/minMaxVal";
            RequestSender.send(new BettingGameTypeResponseHandler(this, 1), gelidesawarbettinggametypeactivity.this, loginUrl, outerObj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public void onClick(View v) {
        // Only the submit button is routed here; the ParseException that placeBet declares is
        // printed and dropped.
        if (v ==submitButton){
            try {
                placeBet();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }




      /**
       * Every validation failure shows a toast and reaches the return at the end of its case; only
       * a fully valid branch hits the break in its innermost else, which leaves the switch with
       * str_digit and str_point filled and continues to the request code.
       */
      public final void placeBet() throws ParseException {
        String str_digit="",str_point="";
        switch (gameType){
            // Checks run in this order: dropdown membership, minimum, maximum, empty digit, empty
            // points. With str_min "10" and str_max "1000", 5 points stop at the minimum toast,
            // 2000 at the maximum toast, and 50 with a listed digit pass.
            case "1":
                if (leftDigitOptions.contains(leftDigitInput.getText().toString())){
                if (InputValidator.toInt(leftPointsInput)<Integer.parseInt(str_min)) {
                    Toast.makeText(getApplicationContext(), "Minimum deposit amount ", Toast.LENGTH_LONG).show();
                } else if (InputValidator.toInt(leftPointsInput)>Integer.parseInt(str_max)) {
                    Toast.makeText(getApplicationContext(), "Maximum deposit amount ", Toast.LENGTH_LONG).show();
                } else if (InputValidator.isEmpty(leftDigitInput)) {
                    Toast.makeText(getApplicationContext(), "Please fill digit fields", Toast.LENGTH_LONG).show();
                } else if(InputValidator.isEmpty(leftPointsInput)){
                    Toast.makeText(getApplicationContext(), "Please fill point fields", Toast.LENGTH_LONG).show();
                } else {
                    str_digit=leftDigitInput.getText().toString();
                    str_point=leftPointsInput.getText().toString();
                    // This break exits the switch, not just the if chain, so the return below is
                    // skipped.
                    break;
                }} else {
                    Toast.makeText(getApplicationContext(),"Please select from dropdown", Toast.LENGTH_LONG).show();
                }return;

            // Emptiness and length come first: "7" or "123" get the two-digit toast, while "07"
            // goes on to the list lookup, then the same min and max checks, with the empty-points
            // check last.
            case "2":
                if(InputValidator.isEmpty(jodiDigitInput) || InputValidator.isEmpty( jodiDigitInput) || !(jodiDigitInput.getText().toString().length()==2) ) {
                    System.out.println("ARJUN DEBUG =====> jodiDigitEdtTxt "+jodiDigitInput.getText().toString().isEmpty());
                    System.out.println("ARJUN DEBUG =====> jodiDigitPointEdtTxt "+jodiPointsInput.getText().toString().isEmpty());
                    Toast.makeText(getApplicationContext(), "Please fill Two digit fields", Toast.LENGTH_LONG).show();
                } else if(jodiDigitOptions.contains(jodiDigitInput.getText().toString())) {
                    if(InputValidator.toInt(jodiPointsInput)<Integer.parseInt(str_min)){
                        Toast.makeText(getApplicationContext(),"Minimum deposit amount ", Toast.LENGTH_LONG).show();
                    }else if(InputValidator.toInt(jodiPointsInput)>Integer.parseInt(str_max)){
                        Toast.makeText(getApplicationContext(),"Maximum deposit amount ",Toast.LENGTH_LONG).show();
                    } else if(InputValidator.isEmpty(jodiPointsInput)){
                        Toast.makeText(getApplicationContext(), "Please fill point  fields", Toast.LENGTH_LONG).show();
                    } else {
                        str_digit=jodiDigitInput.getText().toString();
                        str_point=jodiPointsInput.getText().toString();
                        break;
                    } }else {
                    Toast.makeText(getApplicationContext(),"Please select from dropdown", Toast.LENGTH_LONG).show();
                } return;
            // Same order of checks as the left-digit branch, against rightDigitOptions and the
            // right-hand inputs.
            case "3":
                if (rightDigitOptions.contains(rightDigitInput.getText().toString())){
                    if (InputValidator.toInt(rightPointsInput)<Integer.parseInt(str_min)) {
                        Toast.makeText(getApplicationContext(), "Minimum deposit amount ", Toast.LENGTH_LONG).show();
                    } else if (InputValidator.toInt(rightPointsInput)>Integer.parseInt(str_max)) {
                        Toast.makeText(getApplicationContext(), "Maximum deposit amount ", Toast.LENGTH_LONG).show();
                    } else if (InputValidator.isEmpty(rightDigitInput)) {
                        Toast.makeText(getApplicationContext(), "Please fill digit fields", Toast.LENGTH_LONG).show();
                    } else if(InputValidator.isEmpty(rightPointsInput)){
                        Toast.makeText(getApplicationContext(), "Please fill point fields", Toast.LENGTH_LONG).show();
                    } else {
                        str_digit=rightDigitInput.getText().toString();
                        str_point=rightPointsInput.getText().toString();
                        break;
                    }} else {
                    Toast.makeText(getApplicationContext(),"Please select from dropdown", Toast.LENGTH_LONG).show();
                }return;
            // An unknown game type sends nothing.
            default:
                return;
        }
        try {
            // The body is built before the balance test but is sent only when the test passes;
            // accumulate on a fresh object stores each key once, like put.
            JSONObject outerObj = new JSONObject();
            outerObj.accumulate("user_id", walletPrefs.getUser().userId);
            outerObj.accumulate("contest_id",contestId);
            outerObj.accumulate("game_type",gameType);
            outerObj.accumulate("digit",str_digit);
            outerObj.accumulate("points",str_point);
            System.out.println("rgbfgbfhn "+outerObj);
            // For example, 500 points against a balance of 300 shows the low-balance toast and
            // sends nothing, while 300 against 300 is allowed; any exception from parsing or
            // building the body is printed by the catch below.
            if (Integer.parseInt(str_point)>walletPrefs.getUser().balance){
                Toast.makeText(getApplicationContext(), "Insufficiant wallet balance",Toast.LENGTH_LONG).show();
            } else {
                String logoutUrl = "https://admin.betserver.example/playBetGaliDisa";
                // Besides the activity, the listener is given the points string that was just
                // checked.
                RequestSender.send(new BetRequestListener(4, gelidesawarbettinggametypeactivity.this, str_point),
                        gelidesawarbettinggametypeactivity.this, logoutUrl, outerObj, 1);
            }
        }catch (Exception e){e.printStackTrace();}
    }
}
