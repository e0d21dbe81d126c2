/*
 * Lets the user pick a date range and fetch their bid history for it. onCreate fills both date
 * fields with today in yyyy-MM-dd form and routes their clicks to onClick. onClick opens a
 * DatePickerDialog seeded with the current day and passes the chosen date to a
 * BidHistoryDateListener tagged 0 for the from field or 1 for the to field. winhistiry, bound from
 * the layout, checks both fields, shows the progress bar and posts the user id and range to the
 * bid filter endpoint through an ApiResponseHandler with code 10.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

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

import app.codes.MultiTypeAdapter;

import app.callbacks.BidHistoryDateListener;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class Bidhistoryformactivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView bidRecycler;
    public SessionStore session;
    public EditText fromDateInput, toDateInput;
    public String dateFrom, dateTo;
    public ProgressBar progressBar;
    /**
     * Emptied at the start of every search, so rows from an earlier range do not stay.
     */
    public final ArrayList bids = new ArrayList();
    public MultiTypeAdapter adapter;
    //calender section
    public Calendar c;
    public String todayDate;
    /**
     * Year, zero-based month and day used to seed the last picker; each onClick overwrites them
     * with the current date.
     */
    public int pickerDay,pickerMonth,pickerYear;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_bidhistoryformactivity);

        this.bidRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        getApplicationContext();
        this.bidRecycler.setLayoutManager(new LinearLayoutManager(this));

        progressBar=findViewById(R.id.simpleProgressBar);
        fromDateInput=findViewById(R.id.date_edt);
        toDateInput=findViewById(R.id.day_edt);
        //shared pref
        SharedPreferences pref = getApplication().getSharedPreferences("DrMatkaPrefs", 0);

        this.session = new SessionStore(pref);
        toDateInput.setOnClickListener(this);
        fromDateInput.setOnClickListener(this);

        //calender
        c = Calendar.getInstance();
        // The fields are sent as typed as date_from and date_to, so this yyyy-MM-dd form is what
        // the server gets when the user keeps the defaults.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = sdf.format(c.getTime());
        fromDateInput.setText(todayDate);
        toDateInput.setText(todayDate);

    }

    public void winhistiry(View view){
        // Clearing happens before validation, so even a rejected search empties the list.
        bids.clear();
        dateFrom = fromDateInput.getText().toString();
        dateTo = toDateInput.getText().toString();
        // Only emptiness is checked, and from is checked first: with both fields blank, only the
        // from-date toast shows.
        if (dateFrom.isEmpty()) {
            Toast.makeText(this, "Please enter from date", Toast.LENGTH_SHORT).show();
        } else if (dateTo.isEmpty()) {
            Toast.makeText(this, "Please enter to date", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Any exception while building or sending, such as from getUser(), is only printed,
            // and the progress bar stays shown.
            try {
                JSONObject body = new JSONObject();
                body.accumulate("user_id", session.getUser().userId);
                body.accumulate("date_from", dateFrom);
                body.accumulate("date_to", dateTo);
                RequestSender.send(new ApiResponseHandler(this, 10), this, "https://api.sampleapp.example/bidFilter", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onClick(View v) {
        if(v==fromDateInput){
            // Each press seeds the dialog with today rather than with the field's current text;
            // Calendar.MONTH is zero-based, as the dialog expects.
            final Calendar c = Calendar.getInstance();
            pickerYear = c.get(Calendar.YEAR);
            pickerMonth = c.get(Calendar.MONTH);
            pickerDay = c.get(Calendar.DAY_OF_MONTH);
            // Tag 0 marks the from field; the to field below uses tag 1.
            DatePickerDialog datePickerDialog=new DatePickerDialog(Bidhistoryformactivity.this, new BidHistoryDateListener(this,0),pickerYear, pickerMonth, pickerDay);
            datePickerDialog.show();
        }
        if(v==toDateInput){
            final Calendar c = Calendar.getInstance();
            pickerYear = c.get(Calendar.YEAR);
            pickerMonth = c.get(Calendar.MONTH);
            pickerDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog=new DatePickerDialog(Bidhistoryformactivity.this,  new BidHistoryDateListener(this,1),pickerYear, pickerMonth, pickerDay);
            datePickerDialog.show();
        }
    }

}
