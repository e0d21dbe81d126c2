/*
 * Sets up a starline result chart screen. onCreate inflates the layout, gives three lists their
 * layout managers, and sends one request for old results; the reply goes to an ApiResponseHandler
 * built with this activity. The result list, adapter, status text, sorted set and loaded flag are
 * public, and this class only holds them without filling them.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.codes.ChartLabelAdapter;

import charts.BaseChartActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.TreeSet;

import org.json.JSONObject;

public class PlayStarLineChartActivity extends BaseActivity implements BaseChartActivity {
    /**
     * Final, so the list object itself never changes; only its contents can.
     */
    public final ArrayList<models.CodeEntry> resultList = new ArrayList<>();
    public RecyclerView recyclerMain, recyclerHorizontal, recyclerBottom;
    public ChartLabelAdapter chartAdapter;
    public TextView statusText;
    public TreeSet sortedResults;
    public boolean loaded = false;

    public PlayStarLineChartActivity() {
        new ArrayList();
        new ArrayList();
        new HashSet();
        new HashSet();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_starline_chart);

        this.recyclerBottom = (RecyclerView) findViewById(R.id.recyclerBottom);
        this.recyclerHorizontal = (RecyclerView) findViewById(R.id.recyclerHorizontal);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this, 16));

        LinearLayout llRecyolerMainParent = (LinearLayout) findViewById(R.id.llRecyolerMainParent);
        this.recyclerMain = (RecyclerView) findViewById(R.id.recyclerMain);
        this.statusText = (TextView) findViewById(R.id.emptyText);
        // The main and bottom lists stack their rows vertically. Nested scrolling is turned off on
        // each list, so it moves with an enclosing scrolling parent instead of scrolling on its
        // own.
        this.recyclerMain.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerMain.setNestedScrollingEnabled(false);
        // Horizontal and not reversed, so this list scrolls sideways starting from its first item.
        this.recyclerHorizontal.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerHorizontal.setNestedScrollingEnabled(false);
        this.recyclerBottom.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        this.recyclerBottom.setNestedScrollingEnabled(false);

        // Building the body can throw JSONException. The catch only prints the trace, so if the
        // request is never sent the screen stays open with empty lists.
        try {
            JSONObject body = new JSONObject();
            body.accumulate("contest_id", (Object) null);
            RequestSender.send(new ApiResponseHandler(this, 19), this, "https://api.backend.example/oldResultStarline", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
