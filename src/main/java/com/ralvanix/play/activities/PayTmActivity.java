/*
 * Sends two kinds of request to one PayTM endpoint for the signed-in user. onCreate builds the
 * session store and immediately posts the user id, with handler value 0 and final argument 1.
 * payTmn accepts a ten-character entry and posts the user id together with that number, with
 * handler value 1 and final argument 2. payTmn reads prefsHelper, so it depends on onCreate having
 * run first.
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

import app.callbacks.PayTmResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

public class PayTmActivity extends BaseActivity {
    public static final int ZERO = 0;
    public SessionStore prefsHelper;
    public EditText numberInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm);

        numberInput = findViewById(R.id.number);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 8));

        // Initialize SharedPreferences helper
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE);
        // Opens the same private preferences file that the other screens in this package pass to
        // their SessionStore.
        prefsHelper = new SessionStore(sharedPreferences);

        try {
            // Prepare JSON object with user ID
            JSONObject jsonObject = new JSONObject();
            // accumulate can throw JSONException; the catch turns any such failure into a log
            // entry, and no request goes out.
            jsonObject.accumulate("user_id", prefsHelper.getUser().userId);

            // Make API call to fetch PayTM details
            RequestSender.send(
                    new PayTmResponseHandler(this, 0),
                    this,
                    "https://backend.example/paytm",
                    jsonObject,
                    1
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Handle button click to submit the PayTM number
    public void payTmn(View view) {
        String phoneNumber = numberInput.getText().toString();

        // Only the character count is checked. "98765" (5 characters) shows the toast, while any
        // 10-character entry is sent.
        if (phoneNumber.isEmpty() || phoneNumber.length() != 10) {
            Toast.makeText(this, "Please enter 10 Digit number", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // Prepare JSON object with user ID and phone number
                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("user_id", prefsHelper.getUser().userId);
                // The number is sent as the raw string read from the field, without being parsed.
                jsonObject.accumulate("number", phoneNumber);

                // Make API call to submit the PayTM number
                RequestSender.send(
                        new PayTmResponseHandler(this, 1),
                        this,
                        "https://backend.example/paytm",
                        jsonObject,
                        2
                );

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
