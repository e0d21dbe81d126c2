/*
 * Shows seven game-type options for one contest and opens PlayBettingActivity for the tapped
 * option, tagged with a game_type from "1" to "7". onCreate reads the contest id and the start and
 * end times from the intent, and every launch forwards them unchanged. Options 2, 6 and 7 first
 * compare the current time with today's start time and refuse to open once it has passed. When a
 * betting screen started here returns, onActivityResult asks the server for the wallet again, and
 * MainGameTypeResponseHandler receives the reply.
 */
package com.ralvanix.play.activities;

import util.DateFormats;

import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.MainGameTypeClickListener;
import app.callbacks.MainGameTypeResponseHandler;

import session.SessionStore;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PlayGameTypeActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    public ImageView backButton;
    public TextView walletBalanceText;
    /**
     * The seven optionLabel strings are never assigned in this class. onCreate overwrites
     * contestId, strTime and endTime with the intent extras, so they become null if the launching
     * intent did not carry them.
     */
    public String optionLabelOne, optionLabelTwo, optionLabelThree, optionLabelFour, optionLabelFive, optionLabelSix, optionLabelSeven, contestId="", strTime = "", endTime = "";
    public SessionStore session;
    public ScrollView scrollView;
    public RelativeLayout layoutGame1, layoutGame2, layoutGame3, layoutGame4, layoutGame5, layoutGame6, layoutGame7;
    public Toolbar toolbar;
    public CardView cardOptionOne, cardOptionTwo, cardOptionThree, cardOptionFour, cardOptionFive, cardOptionSix, cardOptionSeven;
    public ImageView imageIconOne, imageIconTwo, imageIconThree, imageIconFour, imageIconFive, imageIconSix, imageIconSeven;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game_type);

        // Session data comes from the app's private shared preferences file, the same file every
        // activity in this package opens.
        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        walletBalanceText = findViewById(R.id.walletBalanceText);
        backButton = findViewById(R.id.backButton);
        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);
        toolbar = findViewById(R.id.toolbar);

        imageIconOne = findViewById(R.id.imageIconOne);
        imageIconTwo = findViewById(R.id.imageIconTwo);
        imageIconThree = findViewById(R.id.imageIconThree);
        imageIconFour = findViewById(R.id.imageIconFour);
        imageIconFive = findViewById(R.id.imageIconFive);
        imageIconSix = findViewById(R.id.imageIconSix);
        imageIconSeven = findViewById(R.id.imageIconSeven);



        // The back button and the toolbar navigation use the same listener class, told apart by
        // the second argument: 0 here and 1 for the toolbar.
        backButton.setOnClickListener(new MainGameTypeClickListener(this, 0));

        // Concatenating with an empty string turns the stored balance into text before it is
        // displayed; the value is whatever the session held when the screen opened.
        walletBalanceText.setText("" + session.getUser().balance);

        // These three values are passed on as extras to every betting screen that onClick opens.
        contestId = getIntent().getStringExtra("contest_id");
        strTime = getIntent().getStringExtra("str_time");
        endTime = getIntent().getStringExtra("end_time");



        cardOptionOne = findViewById(R.id.cardOptionOne);
        cardOptionTwo = findViewById(R.id.cardOptionTwo);
        cardOptionThree = findViewById(R.id.cardOptionThree);
        cardOptionFour = findViewById(R.id.cardOptionFour);
        cardOptionFive = findViewById(R.id.cardOptionFive);
        cardOptionSix = findViewById(R.id.cardOptionSix);
        cardOptionSeven = findViewById(R.id.cardOptionSeven);

        layoutGame1 = findViewById(R.id.layoutGame1);
        layoutGame2 = findViewById(R.id.layoutGame2);
        layoutGame3 = findViewById(R.id.layoutGame3);
        layoutGame4 = findViewById(R.id.layoutGame4);
        layoutGame5 = findViewById(R.id.layoutGame5);
        layoutGame6 = findViewById(R.id.layoutGame6);
        layoutGame7 = findViewById(R.id.layoutGame7);

        layoutGame1.setOnClickListener(this);
        layoutGame2.setOnClickListener(this);
        layoutGame3.setOnClickListener(this);
        layoutGame4.setOnClickListener(this);
        layoutGame5.setOnClickListener(this);
        layoutGame6.setOnClickListener(this);
        layoutGame7.setOnClickListener(this);

        // The cards get this activity as their listener too, but onClick only compares the view
        // against the seven layouts, so a tap that lands on a card itself matches none of its
        // branches.
        cardOptionOne.setOnClickListener(this);
        cardOptionTwo.setOnClickListener(this);
        cardOptionThree.setOnClickListener(this);
        cardOptionFour.setOnClickListener(this);
        cardOptionFive.setOnClickListener(this);
        cardOptionSix.setOnClickListener(this);
        cardOptionSeven.setOnClickListener(this);


        toolbar.setNavigationOnClickListener(new MainGameTypeClickListener(this, 1));

        // The request body is an empty JSON object and the reply goes to
        // MainGameTypeResponseHandler in mode 0. If building or sending throws, the exception is
        // printed and the screen stays as built.
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new MainGameTypeResponseHandler(this,0), this, "https://admin.playzone.example/getGameImage", jsonObject,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a branch by the identity of the tapped view. Game types 1, 3, 4 and 5 open the
     * betting screen at once, while 2, 6 and 7 check the start time first. Every launch uses
     * request code 1234, which onActivityResult checks before refreshing the wallet.
     */
    @Override
    public void onClick(View v) {
        Intent intent;

        if(v == layoutGame1) {
                intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
                intent.putExtra("contest_id", contestId);
                intent.putExtra("str_time", strTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("game_type", "1");
                startActivityForResult(intent, 1234);
        }
        else if(v == layoutGame2) {
            try {
                // Today's date text, a space and strTime must together match the getTimeFormat
                // pattern, so strTime has to be written in that pattern's time part.
                Calendar now = Calendar.getInstance();
                DateFormats.init();
                SimpleDateFormat format = DateFormats.getTimeFormat();

                DateFormats.init();
                SimpleDateFormat formatter = DateFormats.getDateFormat();
                String dateString = formatter.format(new Date());
                String formattedDate = format.format(now.getTime());
                // openTime joins today's date text to strTime. currentTime formats now with the
                // same time format and parses it back, so both values keep only what that format
                // holds and compare on equal terms.
                Date openTime = format.parse(dateString + " " + strTime);
                Date currentTime = format.parse(formattedDate);
                // after is strict, so a tap at exactly the start time still opens the betting
                // screen. If the format cannot read the joined text, parse throws, the catch
                // prints it and nothing opens.
                if (currentTime.after(openTime)) {
                    // The layout stays enabled, so tapping it again shows the same message again.
                    layoutGame2.setEnabled(true);
                    Toast.makeText(this, "Open time passed", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
                    intent.putExtra("contest_id", contestId);
                    intent.putExtra("str_time", strTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("game_type", "2");
                    startActivityForResult(intent, 1234);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(v == layoutGame3) {
            intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
            intent.putExtra("contest_id", contestId);
            intent.putExtra("str_time", strTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("game_type", "3");
            startActivityForResult(intent, 1234);
        }
        else if(v == layoutGame4) {
            intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
            intent.putExtra("contest_id", contestId);
            intent.putExtra("str_time", strTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("game_type", "4");
            startActivityForResult(intent, 1234);
        }
        else if(v == layoutGame5) {
            intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
            intent.putExtra("contest_id", contestId);
            intent.putExtra("str_time", strTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("game_type", "5");
            startActivityForResult(intent, 1234);
        }
        else if(v == layoutGame6) {
            // Same start-time check as option 2. The screen opens with game_type "6" only while
            // the current time is not past today's start time.
            try {
                Calendar now = Calendar.getInstance();
                DateFormats.init();
                SimpleDateFormat format = DateFormats.getTimeFormat();

                DateFormats.init();
                SimpleDateFormat formatter = DateFormats.getDateFormat();
                String dateString = formatter.format(new Date());
                String formattedDate = format.format(now.getTime());
                Date openTime = format.parse(dateString + " " + strTime);
                Date currentTime = format.parse(formattedDate);
                if (currentTime.after(openTime)) {
                    layoutGame6.setEnabled(true);
                    Toast.makeText(this, "Open time passed", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
                    intent.putExtra("contest_id", contestId);
                    intent.putExtra("str_time", strTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("game_type", "6");
                    startActivityForResult(intent, 1234);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if(v == layoutGame7) {
            // Same start-time check as options 2 and 6, here launching game_type "7".
            try {
                Calendar now = Calendar.getInstance();
                DateFormats.init();
                SimpleDateFormat format = DateFormats.getTimeFormat();

                DateFormats.init();
                SimpleDateFormat formatter = DateFormats.getDateFormat();
                String dateString = formatter.format(new Date());
                String formattedDate = format.format(now.getTime());
                Date openTime = format.parse(dateString + " " + strTime);
                Date currentTime = format.parse(formattedDate);
                if (currentTime.after(openTime)) {
                    layoutGame7.setEnabled(true);
                    Toast.makeText(this, "Open time passed", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(getApplicationContext(), PlayBettingActivity.class);
                    intent.putExtra("contest_id", contestId);
                    intent.putExtra("str_time", strTime);
                    intent.putExtra("end_time", endTime);
                    intent.putExtra("game_type", "7");
                    startActivityForResult(intent, 1234);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs for every returning activity, but only request code 1234, which every betting launch in
     * onClick uses, triggers the wallet request. resultCode and data are ignored, so a betting
     * screen closed without a result still refreshes the balance.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1234) {
            try {
                JSONObject jsonObject = new JSONObject();
                // The user id comes from the user saved in the session; the reply goes to
                // MainGameTypeResponseHandler in mode 1.
                jsonObject.accumulate("user_id", session.getUser().userId);
                RequestSender.send(new MainGameTypeResponseHandler(this,1), this, "https://admin.playzone.example/getWalletPlayer", jsonObject,1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
