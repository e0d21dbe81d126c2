/*
 * Starline dashboard. onCreate sets up a pull-to-refresh layout and two vertical lists, then calls
 * loadRates and loadDashboard. Each of those posts an empty JSON body and hands the reply to a
 * PlaystarlineResponseHandler with its own index: 2 for rates, 1 for the dashboard. Three buttons
 * open the bid history, chart and win history screens with one shared request code.
 * onActivityResult uses that code to clear both lists and send both requests again. The lists are
 * public fields, reachable through the activity passed to each handler.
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

import app.callbacks.PlaystarlineResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

    public class PlaystarlineActivity extends BaseActivity {
        public RecyclerView recyclerTop, recyclerBids;
        /**
         * onCreate replaces both lists with new instances, so the ones made by these initializers
         * are dropped.
         */
        public ArrayList bidItems = new ArrayList();
        public ArrayList winItems = new ArrayList();
        public SwipeRefreshLayout refreshLayout;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView((int) R.layout.activity_playstarline);


            this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
            // The same handler class serves as the refresh listener with index 0. The spinner then
            // cycles through the colors given next: the accent three times, then a dark blue.
            this.refreshLayout.setOnRefreshListener(new PlaystarlineResponseHandler(this, 0));
            this.refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, android.R.color.holo_blue_dark);

            this.recyclerBids = (RecyclerView) findViewById(R.id.recyclerBids);
            this.bidItems = new ArrayList();
            this.recyclerBids.setLayoutManager(new LinearLayoutManager(this));


            ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this, 19));

            this.recyclerTop = (RecyclerView) findViewById(R.id.recyclerTop);
            this.winItems = new ArrayList();
            this.recyclerTop.setLayoutManager(new LinearLayoutManager(this));

            // Rates are requested before the dashboard. Each method catches its own errors, so a
            // failure in one does not block the other.
            loadRates();
            loadDashboard();
        }

        public final void loadRates() {

            try {
                JSONObject body = new JSONObject();
                RequestSender.send(new PlaystarlineResponseHandler(this, 2), this, "https://api.backend.example/rateStarline", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Same pattern as loadRates: an empty body, a separate endpoint and handler index 1.
         * Calling it again sends a new request each time.
         */
        public final void loadDashboard() {
            try {
                JSONObject body = new JSONObject();
                RequestSender.send(new PlaystarlineResponseHandler(this, 1), this, "https://api.backend.example/dashboardPlayerStarline", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * All three launchers use request code 12345, which is the only code onActivityResult acts
         * on.
         */
        public void play_starline_Bid_History_ButtonSubmit(View view) {
            startActivityForResult(new Intent(getApplicationContext(), playstarlinefilterbidactivity.class), 12345);
        }

        public void play_starline_chat_ButtonSubmit(View view) {
            startActivityForResult(new Intent(getApplicationContext(), PlayStarLineChartActivity.class), 12345);
        }


        public void play_starline_win_History_ButtonSubmit(View view) {
            startActivityForResult(new Intent(getApplicationContext(), playstarlinefilterwinactivity.class), 12345);
        }

        // Returning from any of the started screens reloads the lists.
        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            // resultCode and the returned Intent are not checked, so a cancelled return reloads
            // too. The bid list's layout is frozen before the data is cleared, which stops
            // RecyclerView layout passes and scrolling while the lists are empty.
            if (requestCode == 12345) {
                this.recyclerBids.setLayoutFrozen(true);
                this.bidItems.clear();
                this.winItems.clear();
                loadRates();
                loadDashboard();
            }
        }
    }
