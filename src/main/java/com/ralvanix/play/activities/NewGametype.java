/*
 * Shows four game-type cards for one game, opens the betting screen for the card the user picks,
 * and re-fetches the wallet when that screen returns. onCreate binds the views, reads the game id
 * and time slot from the launching intent and requests the game images. onClick copies those two
 * values, plus a game_type chosen by the tapped card, into the betting intent. onActivityResult
 * checks for the request code used there and posts the user id to the wallet endpoint. Both
 * responses go to a StarlineGameTypeResponseHandler, built with NO_VALUE for images and 1 for the
 * wallet.
 */
package com.ralvanix.play.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.NewGametypeClickListener;
import app.callbacks.StarlineGameTypeResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

public class NewGametype extends BaseActivity implements View.OnClickListener {
    public static final int NO_VALUE = 0;
    public static final int DEFAULT_INDEX = NO_VALUE;
    public CardView cardType1, cardType5, cardType3, cardType4;
    public ImageView gameImage1, gameImage2, gameImage3, gameImage4;
    public ScrollView scrollView;
    public SessionStore prefsHelper;
    public TextView walletBalanceText;
    public Toolbar toolbar;
    public String gameId = "";
    public String singleDigitImage, triplePannaImage, singlePannaImage, doublePannaImage, timeSlot = "";

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Matches the code passed to startActivityForResult in onClick. resultCode is not checked,
        // so the wallet is re-fetched whether the betting screen finished normally or was backed
        // out of.
        if (requestCode == 1234567) {
            // If getUser() or accumulate throws, the catch only logs the error and no wallet
            // request is sent.
            try {
                // Create JSON request payload
                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("user_id", prefsHelper.getUser().userId);

                RequestSender.send(
                        new StarlineGameTypeResponseHandler(this, 1),
                        this,
                        "https://backend.example/getWalletPlayer",
                        jsonObject,
                        1
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newgametype);

        // Created before anything else because both the balance display below and the later wallet
        // refresh read the stored user through it.
        prefsHelper = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE));
        toolbar = findViewById(R.id.toolbar);
        scrollView = findViewById(R.id.nestedScrollView);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);
        toolbar.setNavigationOnClickListener(new NewGametypeClickListener(this, NO_VALUE));

        walletBalanceText = findViewById(R.id.wallet_ballance);
        ImageView walletIcon = findViewById(R.id.wallet_Add_icon);
        // Uses the same listener class as the toolbar; the integer 1 instead of NO_VALUE is the
        // only difference between the two.
        walletIcon.setOnClickListener(new NewGametypeClickListener(this, 1));

        // Shows the balance cached in the session, not a fresh one. Unlike the network requests,
        // this read is not wrapped in try/catch.
        walletBalanceText.setText(String.valueOf(prefsHelper.getUser().balance));

        // Initialize game type images and cards
        gameImage1 = findViewById(R.id.game_image1);
        gameImage2 = findViewById(R.id.game_image2);
        gameImage3 = findViewById(R.id.game_image3);
        gameImage4 = findViewById(R.id.game_image4);

        cardType1 = findViewById(R.id.Card_Open);
        cardType5 = findViewById(R.id.Card_ODD);
        cardType3 = findViewById(R.id.Card_SP);
        cardType4 = findViewById(R.id.Card_DP);

        // Retrieve data from intent
        gameId = getIntent().getStringExtra("id");
        timeSlot = getIntent().getStringExtra("str_time");

        // Set click listeners for cards
        cardType1.setOnClickListener(this);
        cardType5.setOnClickListener(this);
        cardType3.setOnClickListener(this);
        cardType4.setOnClickListener(this);

        // Fetch game type images
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is an empty JSON object. The handler gets NO_VALUE here, versus 1
            // in the wallet refresh.
            RequestSender.send(
                    new StarlineGameTypeResponseHandler(this, NO_VALUE),
                    this,
                    "https://backend.example/getGameImage",
                    jsonObject,
                    1
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Create intent for betting
        Intent bettingIntent = new Intent(getApplicationContext(), newbettinggametypeactivity.class);
        bettingIntent.putExtra("id", gameId);
        bettingIntent.putExtra("str_time", timeSlot);

        // Determine game type based on clicked card
        if (v == cardType1) {
            bettingIntent.putExtra("game_type", "1");
        } else if (v == cardType5) {
            bettingIntent.putExtra("game_type", "5");
        } else if (v == cardType3) {
            bettingIntent.putExtra("game_type", "3");
        } else if (v == cardType4) {
            bettingIntent.putExtra("game_type", "4");
        }

        startActivityForResult(bettingIntent, 1234567);
    }
}
