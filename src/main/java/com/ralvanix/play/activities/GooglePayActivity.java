/*
 * Loads and updates the user's Google Pay number. onCreate sets the toolbar back action, builds
 * the session and sends the user id to the googlepay endpoint through a GooglePayResponseHandler
 * tagged 0, with trailing argument 1. Google_paynew, bound from the layout, checks the typed
 * number and sends it with the user id under tag 1 and trailing argument 2.
 */
package com.ralvanix.play.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.GooglePayResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

public class GooglePayActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public EditText numberInput;
    public SessionStore session;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_google);
        this.numberInput = findViewById(R.id.pay_mob_input);
        ((Toolbar) findViewById(R.id.googlePayToolbar)).setNavigationOnClickListener(new NavigationClickListener(this, 4));
        //shared pref
        SharedPreferences pref = getApplication().getSharedPreferences("DrMatkaPrefs", DEFAULT_STATE);
        this.session = new SessionStore(pref);
        try {
            JSONObject body = new JSONObject();
            body.accumulate("user_id", this.session.getUser().userId);
            RequestSender.send(new GooglePayResponseHandler(this, DEFAULT_STATE), this, "https://api.sampleapp.example/googlepay", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Google_paynew(View view) {
        String number = String.valueOf(this.numberInput.getText().toString());
        // The check counts characters only: an entry of 5 characters is rejected and any
        // 10-character entry passes; the isEmpty test is already covered by the length test.
        if (number.isEmpty() || number.length() != 10) {
            Toast.makeText(this, "Please enter 10 Digit number", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.accumulate("user_id", this.session.getUser().userId);
            body.accumulate("number", number);
            // Failures in building or sending are only printed, so the user gets no toast for
            // them.
            RequestSender.send(new GooglePayResponseHandler(this, 1), this, "https://api.sampleapp.example/googlepay", body, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
