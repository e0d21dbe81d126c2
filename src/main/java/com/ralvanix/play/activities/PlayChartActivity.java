/*
 * Shows past results for one contest. onCreate reads contest_id from the launching intent,
 * prepares a vertical RecyclerView and the header views, and posts the id to the old-result
 * endpoint through an ApiResponseHandler built with 15. The results list and the view fields are
 * public and hold no data of their own in this class.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.NavigationClickListener;
import base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlayChartActivity extends BaseActivity {
    public static final int ZERO = 0;
    public final ArrayList results = new ArrayList();
    public LinearLayout containerLayout;
    public RecyclerView recyclerView;
    public TextView textView;
    public String contestId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart2);

        // getStringExtra returns null if the launching intent has no contest_id, and that value is
        // what the request below then carries.
        contestId = getIntent().getStringExtra("contest_id");
        recyclerView = findViewById(R.id.myRecycleView2);
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
        containerLayout = findViewById(R.id.containerLayout);
        textView = findViewById(R.id.contest_name);

        Toolbar toolbar2 = findViewById(R.id.toolbar2);
        toolbar2.setNavigationOnClickListener(new NavigationClickListener(this, 10));

        // Stops the list from taking part in nested scrolling, so its scroll gestures are not
        // coordinated with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false); // Disable RecyclerView nested scrolling

        try {
            // Prepare JSON object with contest ID
            JSONObject jsonObject = new JSONObject();
            // If accumulate or the send throws, the catch only logs the exception and no result
            // request is made.
            jsonObject.accumulate("contest_id", contestId);

            // Make API call to fetch old result
            RequestSender.send(
                    new ApiResponseHandler(this, 15),
                    this,
                    "https://backend.example/oldResult",
                    jsonObject,
                    1
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
