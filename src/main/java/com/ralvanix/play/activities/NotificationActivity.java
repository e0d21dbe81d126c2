/*
 * Lists notices for the user. onCreate sets up a vertical RecyclerView and the toolbar's back
 * handling, then posts an empty JSON body to the notice endpoint through an ApiResponseHandler
 * built with 14.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.codes.MultiTypeAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {
    public static final int ZERO = 0;
    public RecyclerView recyclerView;
    public MultiTypeAdapter prefsHelper;
    public final ArrayList notifications = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        recyclerView = findViewById(R.id.recycleView);
        // A layout manager has to be attached before the RecyclerView can display any items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The integer 7 is what this screen passes to the shared NavigationClickListener; the
        // other screens each pass a different value.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 7));

        try {
            JSONObject jsonObject = new JSONObject();
            // The request carries no user id. Any exception while building or sending it is only
            // logged.
            RequestSender.send(
                    new ApiResponseHandler(this, 14),
                    this,
                    "https://backend.example/noticeUser",
                    jsonObject,
                    1
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
