/*
 * Home screen for the three bet types: it shows the stored wallet balance, loads banner images,
 * and opens gelidesawarbettinggametypeactivity for whichever card is tapped. Each launch uses
 * request code 1234, and onActivityResult answers that code by requesting the player's wallet, so
 * returning from the betting screen triggers a wallet request. Both requests go through
 * BannerResponseCallback, with code 0 for the images and 1 for the wallet.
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

import app.callbacks.BannerResponseCallback;
import app.callbacks.GaliGameTypeClickListener;

import session.SessionStore;

import org.json.JSONObject;

public class gelidesawargametypeactivity extends BaseActivity implements View.OnClickListener {

    public TextView walletBalanceText;
    public ImageView walletIcon;

    public CardView leftDigitCard,rightDigitCard,jodiDigitCard;

    public ImageView bannerOne,bannerTwo,bannerThree;
    public ScrollView scrollView;

    public SessionStore prefs;
    public Toolbar toolbar;


    /**
     * contestId comes from the "id" extra and startTime from "str_time"; onClick forwards both
     * unchanged to the betting screen.
     */
    public String contestId="",startTime="", gameImageOne,gameImageTwo,gameImageThree;




    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelidesawargametypeactivity);
        prefs = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", 0));

        bannerOne=findViewById(R.id.id_iv_v_banner);
        rightDigitCard=findViewById(R.id.id_datewise_et_right_digit);
        walletIcon =  findViewById(R.id.id_iv_gametype_wallet);
        walletBalanceText =  findViewById(R.id.id_tv_gametype_coins);
        walletIcon.setOnClickListener(new GaliGameTypeClickListener(this, 0));
        walletBalanceText.setText(""+ prefs.getUser().balance);
        leftDigitCard = findViewById(R.id.id_datewise_et_left_digit);
        jodiDigitCard = findViewById(R.id.id_datewise_et_jodi_digit);
        toolbar = findViewById(R.id.id_gametype_tool_bar);
        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        scrollView.setSmoothScrollingEnabled(true);
        toolbar.setNavigationOnClickListener(new GaliGameTypeClickListener(this,1));// Bind navigation listener directly here


            bannerTwo=findViewById(R.id.id_iv_banner_two);
            bannerThree=findViewById(R.id.id_iv_banner_three);
        contestId =getIntent().getStringExtra("id");
        startTime=getIntent().getStringExtra("str_time");
        leftDigitCard.setOnClickListener(this);
        jodiDigitCard.setOnClickListener(this);
        rightDigitCard.setOnClickListener(this);


        try {
            JSONObject jobj = new JSONObject();
            String user_bid_history = "https://admin.betserver.example/getGameImage";
            RequestSender.send(new BannerResponseCallback(gelidesawargametypeactivity.this, 0), gelidesawargametypeactivity.this, user_bid_history, jobj, 1);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 matches the code passed to startActivityForResult in onClick; the wallet request is
        // sent whatever resultCode comes back, including when the betting screen was backed out
        // of.
        if(requestCode==1234){
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("user_id", prefs.getUser().userId);
                String user_bid_history = "https://admin.betserver.example/getWalletPlayer";
                RequestSender.send(new BannerResponseCallback(gelidesawargametypeactivity.this, 1), gelidesawargametypeactivity.this, user_bid_history, jobj, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The key changes here from "id" to "contest_id", which is the key the betting screen
        // reads.
        Intent intent = new Intent(getApplicationContext(), gelidesawarbettinggametypeactivity.class);
        intent.putExtra("contest_id", contestId);
        intent.putExtra("str_time", startTime);
        // Only the three cards are given this listener, so one branch always matches and game_type
        // is always set; the betting screen's switch needs it and maps "1", "2" and "3" to the
        // left, jodi and right forms.
        if (v == leftDigitCard) {
            intent.putExtra("game_type", "1");
        }
        else if (v == jodiDigitCard) {
            intent.putExtra("game_type", "2");
        }
        else if (v == rightDigitCard) {
            intent.putExtra("game_type", "3");
        }
        startActivityForResult(intent, 1234);
    }
}
