/*
 * Shows the user's winnings for a date range passed in by the starting Intent. onCreate fills both
 * date fields with today's date and gives them MyWinningDateClickListener instances. It then sends
 * the user id and the date_from and date_to extras to the wining endpoint through an
 * ApiResponseHandler tagged 13. onDateSet, as the DatePickerDialog listener, writes the picked
 * date into pickedDateView, so that field must be set before a picker reports.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.MyWinningDateClickListener;

import app.codes.MultiTypeAdapter;

import session.SessionStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class MyWinningActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {
    public static final int DEFAULT_TAB = 0;
    public TextView toDateView,fromDateView;
    // The date field whose picker is open.
    public TextView pickedDateView;
    /**
     * Given only a layout manager here; adapter stays null in this class.
     */
    public RecyclerView winningList;
    public SessionStore session;
    public final ArrayList winnings = new ArrayList();
    public MultiTypeAdapter adapter;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_win_history_form);
        winningList = (RecyclerView) findViewById(R.id.myWinningList);

        TextView dateView = (TextView) findViewById(R.id.winCurrentDate);
        fromDateView = (TextView) findViewById(R.id.winFromDate);
        toDateView = (TextView) findViewById(R.id.winToDate);
        this.toolbar = (Toolbar) findViewById(R.id.my_winnngToolbar);
        //add current date
        DateFormat dateFormat= new SimpleDateFormat("dd/MM/yyyy");
        fromDateView.setText(dateFormat.format(new Date()));

        DateFormat dateFormat1= new SimpleDateFormat("dd MM yyyy");
        // Overwrites the dd/MM/yyyy text from the line before, so the shown form is two-digit day
        // and month and the year, separated by spaces.
        fromDateView.setText(dateFormat1.format(new Date()));

        DateFormat dateFormat3= new SimpleDateFormat("dd/MM/yyyy");
        toDateView.setText(dateFormat3.format(new Date()));

        DateFormat dateFormat4= new SimpleDateFormat("dd MM yyyy");
        toDateView.setText(dateFormat4.format(new Date()));

        fromDateView.setOnClickListener(new MyWinningDateClickListener(this, 0));
        // Both fields use tag 0, and the toolbar below uses tag 1, so the listener tells the date
        // click apart from the back action by tag.
        toDateView.setOnClickListener(new MyWinningDateClickListener(this, 0));
        getApplicationContext();
        this.winningList.setLayoutManager(new LinearLayoutManager(this));
        //shared pref
        SharedPreferences pref = getApplication().getSharedPreferences("DrMatkaPrefs", DEFAULT_TAB);
        this.session = new SessionStore(pref);
        Intent intent = getIntent();
        // A missing extra yields null, and org.json drops a null value, so the key is then left
        // out of the request.
        String dateFrom = intent.getStringExtra("date_from");
        String dateTo = intent.getStringExtra("date_to");
        try {

            JSONObject body = new JSONObject();
            // The request uses only the Intent extras, not the text in the date fields, and any
            // exception while building or sending it is only printed.
            body.accumulate("user_id", session.getUser().userId);
            body.accumulate("date_from", dateFrom);
            body.accumulate("date_to", dateTo);
            RequestSender.send(new ApiResponseHandler(this, 13), this, "https://api.sampleapp.example/wining", body, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

        this.toolbar.setNavigationOnClickListener(new MyWinningDateClickListener(this, 1));
    }

    public void Win_History_ButtonSubmit(View view) {

    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // the picker's month is zero-based
        String date = dayOfMonth+"/"+(month + 1)+"/"+year;
        // No zero padding: dayOfMonth 9 with month 11 gives 9/12/ followed by the year;
        // pickedDateView must be non-null here.
        pickedDateView.setText(date);
    }
}
