/*
 * Sends a date-range request as soon as the screen is created, without showing any inputs. The
 * from and to dates come from the launching intent and go out with the stored user id. The reply
 * goes to TaggedWrapper with this activity and the tag 2. bids and bidList are public, and bidList
 * only gets its layout manager here.
 */
package com.ralvanix.play.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import base.NavigationClickListener;

import app.callbacks.TaggedWrapper;

import session.SessionStore;

import java.util.ArrayList;

import org.json.JSONObject;

public class playstarlinemybidactivity extends BaseActivity {

    public SessionStore session;
    public TextView titleView;

    public final ArrayList bids = new ArrayList<>();
    public RecyclerView bidList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playstarlinemybidactivity);

        Toolbar toolbar= findViewById(2131296893);
        // Back navigation uses NavigationClickListener with the tag 26.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 26));

        titleView = findViewById(R.id.toolbar_title_textview);
        bidList = findViewById(R.id.bidList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        bidList.setLayoutManager(layoutManager);


        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        Intent intent = getIntent();
        // The date_from and date_to extras must be put by the screen that starts this one; they
        // are sent as given.
        String fromDate = intent.getStringExtra("date_from");
        String toDate = intent.getStringExtra("date_to");
        try {

            JSONObject jsonObject = new JSONObject();
            // Any failure in building or sending the request, including one from getUser(), is
            // only printed.
            jsonObject.accumulate("user_id", session.getUser().userId);
            jsonObject.accumulate("date_from", fromDate);
            jsonObject.accumulate("date_to", toDate);


            RequestSender.send(new TaggedWrapper(this, 2), this, "https://panel.backend.example/userbidStarline", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
