/*
 * Loads past results and sets up three lists to show them. onCreate binds the views, gives two
 * lists vertical layouts and one a horizontal layout, and sends one request whose reply goes to
 * ApiResponseHandler with code 26. The alias fields reference the same view objects, so they only
 * hold views once they are copied after the findViewById calls.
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

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public class gelidesawarchartactivity extends BaseActivity {

    public ChartLabelAdapter adapter;

    public RecyclerView startngtDigitList;
    public RecyclerView topDigitList;
    /**
     * Being final, it is created in the constructor, and it starts empty.
     */
    public final ArrayList<models.CodeEntry> resultData;
    public TextView no_chart_text;
    public RecyclerView execution_result;
    public ChartLabelAdapter adapter2;
    // The chart reply's names for the views above.
    public ChartLabelAdapter singleDigitAdapter, jodiDigitAdapter;
    public RecyclerView singleDigitList, jodiDigitList, rightDigitList;
    public TextView noResultText;

    public gelidesawarchartactivity() {
        new ArrayList<>();
        new ArrayList<>();
        new HashSet<>();
        new HashSet<>();
        resultData = new ArrayList();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelidesawarchartactivity);
        topDigitList = (RecyclerView) this.findViewById(R.id.id_top_panel_list_view);
        startngtDigitList = (RecyclerView) this.findViewById(R.id.id_startingd_panel_list_view);
        Toolbar toolbarId = (Toolbar) this.findViewById(R.id.id_chart_tool_bar);
        toolbarId.setNavigationOnClickListener(new NavigationClickListener(this, 24));
        LinearLayout four_result_layout=findViewById(R.id.id_tv_fourth_result_layout);
        execution_result= (RecyclerView) this.findViewById(R.id.id_tv_execution_result);
        no_chart_text=findViewById(R.id.id_tv_no_chart);
        // These copies must come after the findViewById calls above; copied any earlier, they
        // would store null.
        noResultText = no_chart_text;
        singleDigitList = topDigitList;
        jodiDigitList = startngtDigitList;
        rightDigitList = execution_result;
        // The result list scrolls vertically, the middle list horizontally and the top list
        // vertically; nested scrolling is turned off on each, so none of them takes part in nested
        // scrolling with its parent.
        RecyclerView.LayoutManager linearLayout = new LinearLayoutManager(getApplicationContext());
        execution_result.setLayoutManager(linearLayout);
        execution_result.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager digitLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        startngtDigitList.setLayoutManager(digitLayoutManager);
        startngtDigitList.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager chartLayoutManager = new LinearLayoutManager(getApplicationContext());
        topDigitList.setLayoutManager(chartLayoutManager);
        topDigitList.setNestedScrollingEnabled(false);

        try {
            JSONObject jobj = new JSONObject();
            // org.json's put treats a null value as a removal, so the body sent has no contest_id
            // key at all.
            jobj.accumulate("contest_id",null );
            String user_bid_history = "https://admin.betserver.example/oldResultGaliDisa";
            RequestSender.send(new ApiResponseHandler(gelidesawarchartactivity.this, 26), gelidesawarchartactivity.this, user_bid_history, jobj, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
