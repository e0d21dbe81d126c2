/*
 * Lets the user pick a date range and requests the user's wins within it. onCreate fills both date
 * fields with today's date and sets up the list. Tapping either field opens a date picker whose
 * FilterWinDateListener is built with 0 for the from field and 1 for the to field. winformdate
 * then checks the fields and sends the request handled by ApiResponseHandler with code 27.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.annotation.SuppressLint;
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

import app.callbacks.FilterWinDateListener;

import session.SessionStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class gelidesawarfilterwinactivity extends BaseActivity implements View.OnClickListener {

    public ProgressBar bar;
    public RecyclerView winList;
    /**
     * Raw list that winformdate clears at the start of every search.
     */
    public final ArrayList wins=new ArrayList();
    public Calendar calendar;
    /**
     * Hold the current date's parts as the picker's starting value; they are overwritten on each
     * field tap.
     */
    public int pickedYear,pickedDay,pickedMonth;
    /**
     * Today's date in the yyyy-MM-dd pattern, written into both fields so a search can run without
     * picking dates.
     */
    public String todayDate;
    public EditText from_date,to_date;
    public SessionStore prefs;
    // The win reply's and the date picker's names for the fields above.
    public ProgressBar progressBar;
    public EditText fromDateInput, toDateInput;
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gelidesawarfilterwinactivity);

        bar = findViewById(R.id.id_wincom_progress);
        from_date=findViewById(R.id.id_et_filter_startdate);
        to_date=findViewById(R.id.id_et_filter_endt);
        // The aliases must be set after the findViewById calls, or they would hold null.
        progressBar = bar;
        fromDateInput = from_date;
        toDateInput = to_date;
        SharedPreferences sharedPref = getApplication().getSharedPreferences("DrMatkaPrefs", 0);
        prefs = new SessionStore(sharedPref);

        from_date.setOnClickListener(this);
        to_date.setOnClickListener(this);
        calendar = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd");
        todayDate=dateformat.format(calendar.getTime());
        from_date.setText(todayDate);
        to_date.setText(todayDate);


        winList = findViewById(R.id.id_recyclerview_live_act);
       RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        winList.setLayoutManager(linearLayoutManager);

    }


    /**
     * Clears wins and checks the dates before it shows the progress bar. The from date is checked
     * before the to date, and only for emptiness, so their order is never compared.
     */
    public void winformdate(View mview) {
        // Clearing comes first, so even a search rejected for an empty date leaves the list empty.
        wins.clear();
        String str_fromdate=from_date.getText().toString();
        String str_todate=to_date.getText().toString();
        if (str_fromdate.isEmpty()) {
            Toast.makeText(this, "Please enter from date", Toast.LENGTH_SHORT).show();
        }
        else if (str_todate.isEmpty()) {
            Toast.makeText(this, "Please enter to date", Toast.LENGTH_SHORT).show();
        } else {
            // The progress bar is shown before sending, and nothing in this class hides it again.
            bar.setVisibility(View.VISIBLE);
            try {
                JSONObject jobj = new JSONObject();
                jobj.accumulate("user_id", prefs.getUser().userId);
                jobj.accumulate("date_from", str_fromdate);
                jobj.accumulate("date_to", str_todate);
                String user_bid_history = "https://admin.betserver.example/winingGaliDisaFilter";
                RequestSender.send(new ApiResponseHandler(gelidesawarfilterwinactivity.this, 27), gelidesawarfilterwinactivity.this, user_bid_history, jobj, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }




    @Override
    public void onClick(View view) {
        if (view == from_date) {
            // The picker opens on today rather than on the date already in the field;
            // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects, so
            // it is passed unchanged.
            final Calendar calendar=Calendar.getInstance();
            pickedYear=calendar.get(Calendar.YEAR);
            pickedMonth=calendar.get(Calendar.MONTH);
            pickedDay=calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog=new DatePickerDialog(this,new FilterWinDateListener(this,0), pickedYear, pickedMonth, pickedDay);
            datePickerDialog.show();
        }

        // This is a separate if rather than an else-if, but a view can only be one of the two
        // fields, so at most one picker opens per tap.
        if (view == to_date) {
            final Calendar calendar=Calendar.getInstance();
            pickedYear=calendar.get(Calendar.YEAR);
            pickedMonth=calendar.get(Calendar.MONTH);
            pickedDay=calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog=new DatePickerDialog(this,new FilterWinDateListener(this,1), pickedYear, pickedMonth, pickedDay);
            datePickerDialog.show();
        }
    }


}
