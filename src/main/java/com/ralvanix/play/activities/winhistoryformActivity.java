/*
 * Lets the user pick a from date and a to date and sends them, with the session's user id, as one
 * JSON request. onCreate binds the views, builds a SessionStore over private preferences and fills
 * both date fields with today's date. Tapping a field opens a picker. winformdate checks the
 * fields, clears the list data and calls RequestSender with a TaggedWrapper around this activity.
 */
package com.ralvanix.play.activities;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.RequestSender;

import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.TaggedWrapper;
import app.callbacks.WinHistoryDateListener;

import app.codes.MultiTypeAdapter;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class winhistoryformActivity extends BaseActivity implements View.OnClickListener {

    public EditText fromDate,toDate;
    public RecyclerView historyList;
    public SessionStore sessionStore;

    public String todaydate;
    public Calendar c;
    /**
     * These are set from the current date on each tap. The month is zero-based, as Calendar.MONTH
     * and DatePickerDialog both use it.
     */
    public int dt_year, dt_month, dt_day;


    public ProgressBar loading_bar;
    /**
     * Rows for the list. winformdate empties it before each request, and it is the same object as
     * results.
     */
    public final ArrayList nDataset = new ArrayList();

    public MultiTypeAdapter withdrawHistoryAdapter;
    // The win reply's and the date picker's names for the fields above.
    public final ArrayList results = nDataset;
    public MultiTypeAdapter historyAdapter;
    public ProgressBar loadingBar;
    public EditText fromDateInput, toDateInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winhistoryform);

        historyList = findViewById(R.id.winhistoryformlist);
        loading_bar = findViewById(R.id.loading_bar);

        fromDate = findViewById(R.id.fromDate);
        // A RecyclerView lays out no rows until it has a layout manager, and this one stacks the
        // rows vertically.
        historyList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        toDate = findViewById(R.id.toDate);
        // The second set of names points at the same views, so either name reaches the same
        // widget.
        loadingBar = loading_bar;
        fromDateInput = fromDate;
        toDateInput = toDate;

        SharedPreferences prefs = getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE);
        sessionStore = new SessionStore(prefs);

        toDate.setOnClickListener(this);
        fromDate.setOnClickListener(this);

        c = Calendar.getInstance();
        // yyyy-MM-dd gives a four-digit year and a two-digit month and day, with the month counted
        // from 1. Both fields start with this text, so a request can go out without opening a
        // picker.
        todaydate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

        fromDate.setText(todaydate);
        toDate.setText(todaydate);
    }

    public void winformdate(View view) {
        // The list is emptied before the inputs are checked; the progress bar shows for a request.
        nDataset.clear();
        String fromdate = fromDate.getText().toString();
        String todate = toDate.getText().toString();

        // Only the first empty field is reported, and no request is sent in that case.
        if (fromdate.isEmpty()){
            Toast.makeText(winhistoryformActivity.this, "Please enter from date", Toast.LENGTH_SHORT).show();
        }else if (todate.isEmpty()){
            Toast.makeText(winhistoryformActivity.this, "Please enter to date", Toast.LENGTH_SHORT).show();
        }else {
            loading_bar.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonBody = new JSONObject();
                // On a fresh object, accumulate adds each key once, so the body holds these three
                // keys.
                jsonBody.accumulate("user_id", sessionStore.getUser().userId);
                jsonBody.accumulate("date_from", fromdate);
                jsonBody.accumulate("date_to", todate);
                RequestSender.send(new TaggedWrapper(winhistoryformActivity.this,4),winhistoryformActivity.this,"https://api.sample-host.example/winFilter",jsonBody,1);


            } catch (Exception e) {
                // Exceptions from building the body or from sending it are printed and not
                // rethrown.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        //defining a calender picker for start date
        if (view == fromDate) {
            //date picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date, not on the date shown in the field.
            dt_year = c.get(Calendar.YEAR);
            dt_month = c.get(Calendar.MONTH);
            dt_day = c.get(Calendar.DAY_OF_MONTH);

            //date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new WinHistoryDateListener(this,0), dt_year, dt_month, dt_day);
            datePickerDialog.show();
        }

        //defining calender picker for end date
        if (view == toDate) {
            //date picker
            final Calendar c = Calendar.getInstance();
            dt_year = c.get(Calendar.YEAR);
            dt_month = c.get(Calendar.MONTH);
            dt_day = c.get(Calendar.DAY_OF_MONTH);

            //date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new WinHistoryDateListener(this,1), dt_year, dt_month, dt_day);
            datePickerDialog.show();
        }
    }
}
