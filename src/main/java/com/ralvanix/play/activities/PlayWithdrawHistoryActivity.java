/*
 * Withdraw history screen. onCreate sets up a vertical list and loads the stored user. It then
 * posts that user's id to the withdraw history endpoint, and the reply goes to an
 * ApiResponseHandler bound to this activity. The item list and adapter are public and are not
 * filled in this class; emptyText is only looked up here.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.codes.MultiTypeAdapter;

import session.SessionStore;

import java.util.ArrayList;

import org.json.JSONObject;

    public class PlayWithdrawHistoryActivity extends BaseActivity {
        public SessionStore userSession;
        public TextView emptyText;
        public RecyclerView historyRecycler;
        /**
         * Final, so only the contents of this list can change, never the list object.
         */
        public final ArrayList historyItems = new ArrayList();
        public MultiTypeAdapter historyAdapter;
        public Toolbar toolbar;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_play_withdraw_history);


            toolbar = findViewById(R.id.toolbar);
            this.historyRecycler = (RecyclerView) findViewById(R.id.historyRecycler);
            this.historyRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            this.emptyText = (TextView) findViewById(R.id.emptyText);
            // Mode 0 is private mode, the same file and mode the other screens here open.
            SharedPreferences sharedPreferences = getApplication().getSharedPreferences("DrMatkaPrefs", 0);
            SessionStore sessionStore = new SessionStore(sharedPreferences);
            this.userSession = sessionStore;
            try {
                JSONObject body = new JSONObject();
                // userSession is assigned just above, before this read. Any exception while
                // building or sending is printed and the screen stays open.
                body.accumulate("user_id", this.userSession.getUser().userId);
                RequestSender.send(new ApiResponseHandler(this, 20), this, "https://api.backend.example/pointWithdrawHistory", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The back listener is attached after the request. Because the request's failures are
            // caught, it is still attached when the request fails.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 18));


        }


    }
