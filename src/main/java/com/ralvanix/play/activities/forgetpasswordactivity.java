/*
 * Starts a password reset. login_submit reads the mobile field and, if it is not empty, shows the
 * progress bar and posts the number to the details-by-number endpoint. The reply goes to
 * BetRequestListener code 3, which is also given the number.
 */
package com.ralvanix.play.activities;

import requests.BetRequestListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import org.json.JSONObject;

public class forgetpasswordactivity extends BaseActivity {
    public EditText mobileInput;
  public ProgressBar progressBar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpasswordactivity);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mobileInput = (EditText) findViewById(R.id.mobileInput);

    }

    public void login_submit(View view) {

    String mobileText = mobileInput.getText().toString();
        // Only an empty string is rejected: the text is not trimmed, so a field holding just
        // spaces is sent.
        if (mobileText.isEmpty()) {
            Toast.makeText(forgetpasswordactivity.this, "plz enter the mobile number", Toast.LENGTH_SHORT ).show();
        }
     else {

            try {
                // The bar is not hidden here if the request throws.
                progressBar.setVisibility(View.VISIBLE);
JSONObject body = new JSONObject();
body.accumulate("mobile", mobileText);
                // The number goes both into the body and into the listener.
                BetRequestListener betRequestListener = new BetRequestListener(3, forgetpasswordactivity.this, mobileText);
                RequestSender.send(betRequestListener, forgetpasswordactivity.this, "https://api.service.example/getDetailsByNumber", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
