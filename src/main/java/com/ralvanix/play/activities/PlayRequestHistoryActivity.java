/*
 * Shows the signed-in user's past requests. onCreate sets up a vertical list, then posts the
 * stored user id to playerRequest, and ApiResponseHandler in mode 18 receives the reply. This
 * class itself never fills requestAdapter or requestItems.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.content.Context;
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

public class PlayRequestHistoryActivity extends BaseActivity {

    public TextView titleText;
    public Toolbar toolbar;
    public SessionStore session;
    public static final int DEFAULT_VALUE = 0;

    public RecyclerView requestList;
    public MultiTypeAdapter requestAdapter;
    public final ArrayList requestItems = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_request_history);

        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.titleText);
        requestList = findViewById(R.id.requestList);
        // A vertical, non-reversed layout, so entries stack from top to bottom.
        requestList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        SharedPreferences appPrefs = getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE);
        session = new SessionStore(appPrefs);

        // The user id must come from a user already saved in the session. Any exception while
        // building or sending is printed, and the list stays empty.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("user_id", session.getUser().userId);
            RequestSender.send(new ApiResponseHandler(this, 18), this, "https://admin.playzone.example/playerRequest", jsonObject,1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Toolbar navigation is handled by NavigationClickListener in mode 15.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 15));
    }
}
