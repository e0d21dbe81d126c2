/*
 * Shows a refreshable list of betting rates. onCreate inflates the layout, sets up the list and
 * calls loadRates, which turns on the refresh spinner and posts an empty JSON body to the rate
 * endpoint with a BettingRateCallback bound to this activity. The same callback class is also the
 * swipe listener, so a pull-to-refresh goes through it. The view fields must be assigned before
 * loadRates runs, because it touches refreshLayout at once.
 */
package com.ralvanix.play.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.BettingRateCallback;

import java.util.ArrayList;

import org.json.JSONObject;

public class BettingRateActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public Toolbar toolbar;
    public RecyclerView ratesList;
    public ArrayList rates = new ArrayList();
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_betting_rate);
        this.toolbar = findViewById(R.id.bettingRateToolbar);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        this.ratesList = findViewById(R.id.bettingRates);
        // Replaces the list created by the field initializer, so any reference taken before
        // onCreate points at a different list.
        this.rates = new ArrayList();
        this.ratesList.setLayoutManager(new LinearLayoutManager(this));
        loadRates();
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));
        refreshLayout.setOnRefreshListener(new BettingRateCallback(this));
    }

    public final void loadRates() {
        try {
            // The spinner is shown before the request is sent, and nothing in this class turns it
            // off.
            refreshLayout.setRefreshing(true);
            JSONObject body = new JSONObject();
            RequestSender.send(new BettingRateCallback(this), this, "https://api.sampleapp.example/rate", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
