/*
 * Sends a date-range request while the screen is being created. The range comes from the date_from
 * and date_to intent extras and is sent with the stored user id, with no date inputs on screen.
 * The reply goes to TaggedWrapper with this activity and the tag 3. wins and winList are public,
 * and winList only gets its layout manager here.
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

public class playstarlinemywinactivity extends BaseActivity {

    public SessionStore session;
    public TextView titleView;

    public final ArrayList wins = new ArrayList<>();
    public RecyclerView winList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playstarlinemywinactivity);

        Toolbar toolbar= findViewById(2131296916);
        // The toolbar's back button goes to NavigationClickListener with the tag 27.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 27));

        winList = findViewById(R.id.winList);
        titleView = findViewById(2131296917);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        winList.setLayoutManager(layoutManager);


        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        Intent intent = getIntent();
        // These extras must be put by the screen that opens this one, and they are sent unchanged.
        String fromDate = intent.getStringExtra("date_from");
        String toDate = intent.getStringExtra("date_to");
        try {

            JSONObject jsonObject = new JSONObject();
            // An exception from getUser() or from sending the request is only printed by the catch
            // below.
            jsonObject.accumulate("user_id", session.getUser().userId);
            jsonObject.accumulate("date_from", fromDate);
            jsonObject.accumulate("date_to", toDate);


            RequestSender.send(new TaggedWrapper(this, 3), this, "https://panel.backend.example/winingStarline", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
