/*
 * Shows two server-filled lists. onCreate sets up swipe refresh with GelidasawarResponseHandler
 * code 0 and the toolbar arrow with NavigationClickListener code 23. It then requests rates
 * (handler code 2) and the dashboard (code 1), giving each RecyclerView a vertical layout manager
 * after its request is sent. The three button methods each open another activity with a plain
 * explicit intent. dashboardItems and rateItems are public and are not filled in this file.
 */
package com.ralvanix.play.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.NavigationClickListener;
import base.BaseActivity;

import app.callbacks.GelidasawarResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public class gelidasawarActivity extends BaseActivity {
    /**
     * Unused in this file; 0 equals Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_CODE = 0;

    public RecyclerView dashboardList,rateList;

    public final ArrayList dashboardItems = new ArrayList();
    public final ArrayList rateItems = new ArrayList();
    public SwipeRefreshLayout refreshLayout;

    /**
     * Sends an empty JSON body, and the reply goes to the handler with code 1; an exception is
     * printed and nothing is retried.
     */
    public final void loadDashboard() {
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new GelidasawarResponseHandler(gelidasawarActivity.this, 1),
                    gelidasawarActivity.this, "https://api.service.example/dashboardPlayerGaliDisa", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }   public final void loadRates() {
        // Same shape as loadDashboard, but for the rate endpoint, with handler code 2.
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(new GelidasawarResponseHandler(gelidasawarActivity.this, 2),
                    gelidasawarActivity.this, "https://api.service.example/rateGaliDisa", jsonObject, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gelidasawar);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new GelidasawarResponseHandler(gelidasawarActivity.this, 0));
        // Three refresh colours come from the app and the fourth comes from the platform's holo
        // blue.
        refreshLayout.setColorSchemeResources(R.color.winning_amount_ten, R.color.winning_amount_ten, R.color.winning_amount_ten, android.R.color.holo_blue_dark);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 23));
        rateList = (RecyclerView) findViewById(R.id.rateList);
        // Rates are requested before the dashboard, and the layout manager is set just after the
        // request is sent.
        loadRates();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rateList.setLayoutManager(layoutManager);
        dashboardList = (RecyclerView) findViewById(R.id.dashboardList);
        loadDashboard();

        LinearLayoutManager dashboardLayoutManager = new LinearLayoutManager(this);
        dashboardList.setLayoutManager(dashboardLayoutManager);
    }

    public void gelidesawar_Bid_History_ButtonSubmit(View view) {
        // Each button method starts its target through the application context with no extras.
        startActivity(new Intent(getApplicationContext(), gelifilterbidactivity.class));

    }

    public void gelidesawar_chat_ButtonSubmit(View view) {
        startActivity(new Intent(getApplicationContext(), gelidesawarchartactivity.class));

    }

    public void gelidesawar_win_History_ButtonSubmit(View view) {
        startActivity(new Intent(getApplicationContext(), gelidesawarfilterwinactivity.class));

    }
}
