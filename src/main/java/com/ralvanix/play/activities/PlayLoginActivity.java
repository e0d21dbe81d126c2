/*
 * Login screen. On start it asks for a push-messaging token and sends an app version check.
 * login_submit posts the typed mobile number and password once both pass local length checks.
 * Every token or server reply goes to LoginResponseHandler, told apart by a mode number: 0 for the
 * version check, 1 for the token, 2 for sending the token and 3 for login.
 */
package com.ralvanix.play.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;
import com.google.firebase.messaging.FirebaseMessaging;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.LoginResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

public class PlayLoginActivity extends BaseActivity {
    public EditText passwordInput, mobileInput;
    public TextView forgetText;
    /**
     * deviceToken starts empty, and sendDeviceToken sends whatever value it holds at the time of
     * the call.
     */
    public String deviceToken="", savedText="";
    public SessionStore session;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_login);

        mobileInput = findViewById(R.id.mobileInput);
        passwordInput = findViewById(R.id.passwordInput);
        progressBar = findViewById(R.id.progressBar);
        forgetText = findViewById(R.id.forgetText);

        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));

        // getToken completes asynchronously, so deviceToken may still be empty when onCreate
        // returns.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new LoginResponseHandler(this, 1));

        forgetText.setOnClickListener(new NavigationClickListener(this, 12));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("version", "1.0");
            RequestSender.send(new LoginResponseHandler(this, 0), this, "https://admin.playzone.example/appMaintainence", jsonObject,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the activity as a parameter and reads its session user id and deviceToken. It needs a
     * user already saved in the session, and its reply goes to the handler in mode 2.
     */
    public static void sendDeviceToken(PlayLoginActivity a) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("user_id", a.session.getUser().userId);
            jsonObject.accumulate("device_token", a.deviceToken);
            RequestSender.send(new LoginResponseHandler(a, 2), a, "https://admin.playzone.example/getDeviceToken", jsonObject,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void forget(View view) {
        Intent a = new Intent(getApplicationContext(), forgetpasswordactivity.class);
        startActivity(a);
    }

    public void login_submit(View view) {
        String mobilenumber = mobileInput.getText().toString();
        String password = passwordInput.getText().toString();

        // Only length is checked: exactly ten characters of any kind pass, while "98765 43210" has
        // eleven and is rejected. The password needs four or more characters.
        if((!mobilenumber.isEmpty()) && mobilenumber.length()==10) {
            if((!password.isEmpty()) && password.length()>=4) {
                try {
                    // The progress bar becomes visible before the request, and nothing in this
                    // class hides it again.
                    progressBar.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.accumulate("mobile", mobilenumber);
                    jsonObject.accumulate("user_password", password);
                    RequestSender.send(new LoginResponseHandler(this, 3), this, "https://admin.playzone.example/loginPlayer", jsonObject,1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Please enter 4 Digit and Character password", Toast.LENGTH_SHORT).show();
            }
        }  else {
            Toast.makeText(this, "Please enter 10 Digit Mobile Number", Toast.LENGTH_SHORT).show();
        }
    }
}
