/*
 * Confirms a phone number by SMS code through Firebase Auth during a password reset. onCreate
 * initialises Firebase and starts verification for the "mobile" extra with a +91 prefix, a
 * 60-second timeout and OtpCallbacks code 0. resendotp repeats this with OtpCallbacks code 1.
 * onClick accepts a code only when codeSent is true, verificationId is not "" and the input has
 * six characters, and it then builds a credential for signInWithCredential. That method disables
 * the submit button and passes the result to ApiResponseHandler code 24. The submit button itself
 * gets NavigationClickListener code 22.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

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

/**
 * Extends plain Activity rather than BaseActivity, unlike the other screens here.
 */
public class forgetotpactivity extends Activity implements View.OnClickListener {
    public Button submitButton;
    public EditText otpInput;
    public String mobileNumber;
    /**
     * Starts false, and nothing in this file sets it, so onClick refuses every code until it is
     * set from outside.
     */
    public boolean codeSent=false;
    public ProgressBar progressBar;
    public FirebaseAuth firebaseAuth;
    public String verificationId = "";
    public TextView resendText,timerText;
    public LinearLayout resendLayout;
    public final void signInWithCredential(PhoneAuthCredential credential) {

        // The button is disabled before sign-in starts and is not enabled again in this file.
        submitButton.setEnabled(false);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new ApiResponseHandler(forgetotpactivity.this, 24));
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
        FirebaseApp.initializeApp(getApplicationContext());
        firebaseAuth = FirebaseAuth.getInstance();
        // The country prefix is fixed: a stored "9876543210" is verified as "+919876543210".
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber("+91" + mobileNumber.toString())
                .setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(new OtpCallbacks(this, 0))
                .setActivity(this)
                .build());
        submitButton.setOnClickListener(new NavigationClickListener(this, 22));
    }

    // The submit tap: a sent code of 6 digits is signed in.
    @Override
    public void onClick(View view) {
        // All three conditions must hold, and the input text is read again when the credential is
        // built.
        if (codeSent && verificationId != "" && otpInput.getText().toString().length() == 6) {
            signInWithCredential(PhoneAuthProvider.getCredential(verificationId, otpInput.getText().toString()));
        } else {
            Toast.makeText(getApplicationContext(), "Please enter valid 6 digit OTP!!", Toast.LENGTH_LONG).show();
        }
    }

    public void resendotp(View view) {

        // The resend text is hidden before the new request, and nothing in this file shows it
        // again.
        resendText.setVisibility(View.GONE);
        // Takes FirebaseAuth from the default FirebaseApp, the same app onCreate set up, rather
        // than the firebaseAuth field.
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance(FirebaseApp.getInstance()))
                .setPhoneNumber("+91" + mobileNumber.toString())
                .setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(new OtpCallbacks(this, 1))
                .setActivity(this)
                .build());
    }
}
