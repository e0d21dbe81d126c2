/*
 * Requests the signed-in user's bid history between two dates taken from the launching intent, and
 * ApiResponseHandler with code 25 handles the reply. onCreate gives the list a vertical layout and
 * builds the request body from the stored user id and both dates.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import session.SessionStore;

import java.util.ArrayList;

import org.json.JSONObject;

public class gelidesawarbidactivity extends BaseActivity {

    public final ArrayList bids = new ArrayList();
    public RecyclerView bidList;
    public SessionStore prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelidesawarbidactivity);
        bidList = findViewById(R.id.id_recyclerview_bid);
        Toolbar toolbarId = findViewById(R.id.id_app_tool_bar);
        TextView textView = findViewById(R.id.id_app_toolbar_title);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        bidList.setLayoutManager(linearLayoutManager);
        // SessionStore wraps the app's private shared preferences (mode 0), and the user id for
        // the request is read from it.
        SharedPreferences sharedPref = getApplication().getSharedPreferences("DrMatkaPrefs", 0);
        prefs = new SessionStore(sharedPref);
        Intent intent=getIntent();
        // Both dates are passed through as given; a missing extra is null, and org.json's put
        // drops a key whose value is null, so that date is then left out of the body.
        String str_fromdate=intent.getStringExtra("date_from");
        String str_todate=intent.getStringExtra("date_to");

        try {
            JSONObject jobj = new JSONObject();
            jobj.accumulate("user_id", prefs.getUser().userId);
            jobj.accumulate("date_from", str_fromdate);
            jobj.accumulate("date_to", str_todate);
            String user_bid_history = "https://admin.betserver.example/getUserbidGaliDisaFilter";
            RequestSender.send(new ApiResponseHandler(gelidesawarbidactivity.this, 25), gelidesawarbidactivity.this, user_bid_history, jobj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
