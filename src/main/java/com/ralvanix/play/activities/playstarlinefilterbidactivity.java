/*
 * Sends a date-range request with the stored user id and clears the list shown on screen first.
 * onCreate fills the from and to fields with today's date, and tapping either field opens a date
 * picker whose FilterDateSetListener is handed this activity. filterwinformdate, bound to a view
 * click, checks the fields and posts them. The reply goes to TaggedWrapper, which also receives
 * this activity and can reach its public list, RecyclerView and progress bar.
 */
package com.ralvanix.play.activities;

import android.app.DatePickerDialog;
import android.content.Context;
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

import app.callbacks.FilterDateSetListener;
import app.callbacks.TaggedWrapper;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class playstarlinefilterbidactivity extends BaseActivity implements View.OnClickListener {

    public SessionStore session;

    /**
     * Raw list that filterwinformdate empties before each attempt, whether or not the dates pass.
     */
    public final ArrayList bids = new ArrayList<>();
    public RecyclerView bidList;
    public ProgressBar progressBar;

    public Calendar calendar;
    public String todayDate;
    public int selectedYear, selectedMonth, selectedDay;
    public EditText fromDateInput;
    public EditText toDateInput;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playstarlinefilterbidactivity);

        progressBar = (ProgressBar) findViewById(2131297093);
        fromDateInput = (EditText) findViewById(2131297094);
        toDateInput = (EditText) findViewById(2131297095);

        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));
        /// DateStart
        toDateInput.setOnClickListener(this);
        fromDateInput.setOnClickListener(this);
        calendar = Calendar.getInstance();




        // Both fields start with the same text, so an untouched request asks for today only.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = dateFormat.format(calendar.getTime());
        fromDateInput.setText(todayDate);
        toDateInput.setText(todayDate);


        bidList = findViewById(R.id.bidList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        bidList.setLayoutManager(layoutManager);

    }


    /**
     * The View argument is not read. The from field is checked before the to field, and either one
     * being empty ends the call with a toast.
     */
    public void filterwinformdate(View v) {
        bids.clear();
        // Detaching the adapter clears the rows shown now, even when the dates then fail the check
        // and no new request is sent.
        bidList.setAdapter(null);


        String from = fromDateInput.getText().toString();
        String to = toDateInput.getText().toString();
        if (from.isEmpty()) {
            Toast.makeText(this, "Please enter from date", Toast.LENGTH_SHORT).show();
        } else if (to.isEmpty()) {
            Toast.makeText(this, "Please enter to date", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            try {

                JSONObject jsonObject = new JSONObject();
                // getUser() must return a stored user. Any exception in building or sending the
                // request is only printed by the catch.
                jsonObject.accumulate("user_id", session.getUser().userId);
                jsonObject.accumulate("date_from", from);
                jsonObject.accumulate("date_to", to);
                // The reply is handled by a TaggedWrapper built with this activity and the tag 0.
                RequestSender.send(new TaggedWrapper(this, 0), this, "https://panel.backend.example/userbidStarline", jsonObject, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onClick(View v) {
        // Each picker opens at today rather than at the field's current text.
        // FilterDateSetListener gets 0 for the from field and 1 for the to field.
        if (v == fromDateInput) {

            final Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR);
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);

            //Date picker dialog
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new FilterDateSetListener(this,0), selectedYear, selectedMonth, selectedDay);
            dpd.show();
        }
        if (v == toDateInput) {
            final Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR);
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);

            //Date picker dialog
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new FilterDateSetListener(this,1), selectedYear, selectedMonth, selectedDay);
            dpd.show();
        }



    }
}
