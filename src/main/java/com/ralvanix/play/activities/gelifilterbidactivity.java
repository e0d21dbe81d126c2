/*
 * Lets the user pick a from date and a to date and sends them, with the stored user id, in one
 * server request. onCreate sets both date fields to today's date and gives the list view a layout
 * manager. Tapping either field opens a date picker, and winhistiry, bound to a view click, checks
 * the fields and sends the request. The picker listener and the response handler are separate
 * classes handed this activity, so its public fields are open to them.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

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

import app.callbacks.GameDateSetListener;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class gelifilterbidactivity  extends BaseActivity implements View.OnClickListener {

    public SessionStore session;

    /**
     * Raw list that is emptied at the start of every winhistiry call, before the dates are even
     * checked.
     */
    public final ArrayList bids = new ArrayList<>();
    public RecyclerView bidList;
    public ProgressBar progressBar;

    public Calendar calendar;
    public String todayDate;
    /**
     * Set to the current date each time a picker opens; the month comes from Calendar.MONTH, so it
     * runs from 0 to 11.
     */
    public int selectedYear, selectedMonth, selectedDay;
    public EditText fromDateInput;
    public EditText toDateInput;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelifilterbidactivity);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        fromDateInput = (EditText) findViewById(R.id.fromDateInput);
        toDateInput = (EditText) findViewById(R.id.toDateInput);
        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        /// DateStart
        toDateInput.setOnClickListener(this);
        fromDateInput.setOnClickListener(this);
        calendar = Calendar.getInstance();




        // Both fields get the same text, with a four-digit year and dashes, so a request sent
        // without opening a picker covers today alone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = dateFormat.format(calendar.getTime());
        fromDateInput.setText(todayDate);
        toDateInput.setText(todayDate);


        bidList = findViewById(2131296978);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        bidList.setLayoutManager(layoutManager);

    }


    /**
     * Checks the from field first and then the to field; an empty one gives its own toast and no
     * request is sent. When both hold text it shows the progress bar and posts user_id, date_from
     * and date_to exactly as the fields hold them.
     */
    public void winhistiry(View v) {
        bids.clear();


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
                // On a fresh JSONObject, accumulate acts like put because each key is added once.
                // Any exception here, including one from session.getUser(), is only printed by the
                // catch below.
                jsonObject.accumulate("user_id", session.getUser().userId);
                jsonObject.accumulate("date_from", from);
                jsonObject.accumulate("date_to", to);
                // The reply goes to an ApiResponseHandler built with this activity and the tag 29.
                RequestSender.send(new ApiResponseHandler(this, 29), this, "https://panel.backend.example/getUserbidGaliDisaFilter", jsonObject, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onClick(View view) {


        // The two checks are separate ifs rather than else-if, and only one can match. Each picker
        // opens at today, not at the date already in the field. Its listener gets 0 for the from
        // field or 1 for the to field.
        if (view == fromDateInput) {
            final Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR);
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);

            //Date picker dialog
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new GameDateSetListener(this,0), selectedYear, selectedMonth, selectedDay);
            dpd.show();
        }
        if (view == toDateInput) {
            final Calendar c = Calendar.getInstance();
            selectedYear = c.get(Calendar.YEAR);
            selectedMonth = c.get(Calendar.MONTH);
            selectedDay = c.get(Calendar.DAY_OF_MONTH);

            //Date picker dialog
            DatePickerDialog dpd = new DatePickerDialog(this,
                    new GameDateSetListener(this,1), selectedYear, selectedMonth, selectedDay);
            dpd.show();
        }



    }
}
