package com.ralvanix.play.activities;

import core.AppRegistry;

import interop.AuthInterop;

import components.AuthComponentHolder;

import app.network.response.ApiResponseHandler;

import keys.AuthInteropKey;

import Q2.t_2;
import phoneauth.PhoneAuthRequest;

import V3.i_2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvanix.play.R;
import com.google.firebase.auth.FirebaseAuth;

import base.NavigationClickListener;

import app.callbacks.OtpCallbacks;

import java.util.concurrent.TimeUnit;

public class forgetotpactivity extends Activity implements View.OnClickListener {
    public Button submitButton;
    public EditText otpInput;
    public String mobileNumber;
    public boolean codeSent=false;
    public ProgressBar progressBar;
    public FirebaseAuth firebaseAuth;
    public String verificationId = "";
    public TextView resendText,timerText;
    public LinearLayout resendLayout;
    public final void signInWithCredential(t_2 credential) {

        submitButton.setEnabled(false);
        firebaseAuth.c(credential).addOnCompleteListener(new ApiResponseHandler(forgetotpactivity.this, 24));
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetotpactivity);
        mobileNumber = getIntent().getStringExtra("mobile");
        resendText = (TextView) findViewById(R.id.resendText);
        timerText = (TextView) findViewById(R.id.timerText);
        resendLayout = (LinearLayout) findViewById(R.id.resendLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        otpInput = (EditText) findViewById(R.id.otpInput);
        submitButton = (Button) findViewById(R.id.submitButton);
        // Initialise the app instance and hand the auth interop to its component holder
        AppRegistry.initialize(getApplicationContext());
        AuthComponentHolder authHolder = (AuthComponentHolder) AppRegistry.getInstance().get(AuthComponentHolder.class);
        AppRegistry app = authHolder.app;
        app.ensureAvailable();
        authHolder.authInterop = (AuthInterop) app.get(AuthInteropKey.class);
        authHolder.settings.getClass();
        firebaseAuth = FirebaseAuth.getInstance();
        submitButton.setOnClickListener(this);
        if (codeSent) {
            if (verificationId != "" && otpInput.getText().toString().length() == 6) {
                String code = otpInput.getText().toString();
                String id = verificationId;
                t_2 credential = new t_2(id, code, null, null, true);
                signInWithCredential(credential);
            } else {
                Toast.makeText(getApplicationContext(), "Please enter valid 6 digit OTP!!", Toast.LENGTH_LONG).show();
            }
        } else {
            FirebaseAuth instance = firebaseAuth;
            String str = "+91" + mobileNumber.toString();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            OtpCallbacks phoneVerificationCallbacks = new OtpCallbacks(this, 0);
            i_2.n(instance);
            Long l = timeUnit.convert(60L, timeUnit);
            if (l < 0 || l.longValue() > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            i_2.k("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()", str);
            PhoneAuthRequest phoneAuthRequest = new PhoneAuthRequest(instance, l, phoneVerificationCallbacks, instance.w, str, this);
            FirebaseAuth.e(phoneAuthRequest);
        }
        submitButton.setOnClickListener(new NavigationClickListener(this, 22));
    }

    @Override
    public void onClick(View view) {

    }

    public void resendotp(View view) {

        resendText.setVisibility(View.GONE);
        FirebaseAuth instance = FirebaseAuth.getInstance(AppRegistry.getInstance());
        String str = "+91" + mobileNumber.toString();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OtpCallbacks phoneVerificationCallbacks = new OtpCallbacks(this, 1);
        i_2.n(instance);
        Long l = TimeUnit.SECONDS.convert(60L, timeUnit);
        if (l < 0 || l.longValue() > 120) {
            throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
        }
        i_2.k("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()", str);
        PhoneAuthRequest phoneAuthRequest = new PhoneAuthRequest(instance, l, phoneVerificationCallbacks, instance.w, str, this);
        FirebaseAuth.e(phoneAuthRequest);



    }
}
