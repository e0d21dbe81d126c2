/*
 * Shows the user's wins between two dates taken from the launching intent. onCreate gives the list
 * a vertical layout, builds a body from the stored user id and both dates, and sends it with
 * ApiResponseHandler code 28. The navigation listener is attached after that, with code 25. It
 * uses the same endpoint as the filter screen but a different handler code.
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
import base.NavigationClickListener;

import session.SessionStore;

import java.util.ArrayList;

import org.json.JSONObject;

public class gelidesawarwinhistoryactivity extends BaseActivity {

    public RecyclerView winList;
    public final ArrayList wins=new ArrayList();
    public SessionStore prefs;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelidesawarwinhistoryactivity);

        winList = findViewById(R.id.id_recyclerview_live_act);
        TextView tvfromdat = findViewById(R.id.id_tv_fromdate);
        TextView tvtodate = findViewById(R.id.id_tv_to_date);
        TextView walletloadbalncbtn=findViewById(R.id.walletbalancebtn);
        toolbar = (Toolbar) findViewById(R.id.id_win_tool_bar);
       RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        winList.setLayoutManager(linearLayoutManager);

        SharedPreferences sharedPref = getApplication().getSharedPreferences("DrMatkaPrefs", 0);
        prefs = new SessionStore(sharedPref);

        Intent intent=getIntent();
        String str_fromdate=intent.getStringExtra("date_from");
        // A missing date extra is null, and org.json drops a key put with a null value, so the
        // body then lacks that date.
        String str_todate=intent.getStringExtra("date_to");

        try {
            JSONObject jobj = new JSONObject();
            jobj.accumulate("user_id", prefs.getUser().userId);
            jobj.accumulate("date_from", str_fromdate);
            jobj.accumulate("date_to", str_todate);
            String user_bid_history = "https://admin.betserver.example/winingGaliDisaFilter";
            RequestSender.send(new ApiResponseHandler(gelidesawarwinhistoryactivity.this, 28), gelidesawarwinhistoryactivity.this, user_bid_history, jobj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The catch above swallows any error from the request, so this listener is attached either
        // way.
        toolbar.setNavigationOnClickListener((new NavigationClickListener(this, 25)));


    }

}
