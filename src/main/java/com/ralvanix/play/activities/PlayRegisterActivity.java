/*
 * Sign-up by phone. The first submit checks name, mobile and password locally, hides the form and
 * asks Firebase to send a code to the number with a +91 prefix. otpSent and verificationId decide
 * what a later submit does: once otpSent is true, submit builds a credential from the six-digit
 * code, and signInWithCredential hands it to RegisterHandler in mode 2. Neither field is set in
 * this class. resendotp repeats the code request with callbacks in mode 1. A push token is fetched
 * at start for RegisterHandler mode 0, and sendDeviceToken posts it with mode 1.
 */
package com.ralvanix.play.activities;

import validation.InputValidator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;

import app.callbacks.RegisterHandler;
import app.callbacks.PhoneVerificationCallbacks;

import base.NavigationClickListener;

import session.SessionStore;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PlayRegisterActivity extends Activity implements View.OnClickListener {

    public TextView headerText, infoText, resendText, loginLinkText;
    public EditText mobileInput, emailInput, nameInput, passwordInput, otpInput;
    public CardView cardSectionOne, cardSectionTwo, cardSectionThree, cardSectionFour, cardSectionFive;
    public Button submitButton;
    public ImageView logoImage;
    public LinearLayout formLayout;
    public ProgressBar progressBar;

    // Firebase phone auth
    public FirebaseAuth firebaseAuth;
    /**
     * verificationId and otpSent start unset, and onClick reads both to choose between requesting
     * a code and checking one.
     */
    public String verificationId = "", lastPhone = "";
    public boolean otpSent = false;
    public SessionStore session;
    public String deviceToken="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_register);

        formLayout = findViewById(R.id.formLayout);
        headerText = findViewById(R.id.headerText);
        resendText = findViewById(R.id.resendText);
        submitButton = findViewById(R.id.submitButton);
        infoText = findViewById(R.id.infoText);
        loginLinkText = findViewById(R.id.loginLinkText);
        logoImage = findViewById(R.id.logoImage);

        loginLinkText.setOnClickListener(new NavigationClickListener(this, 14));

        nameInput = findViewById(R.id.nameInput);
        progressBar = findViewById(R.id.progressBar);
        cardSectionOne = findViewById(R.id.cardSectionOne);
        cardSectionTwo = findViewById(R.id.cardSectionTwo);
        cardSectionThree = findViewById(R.id.cardSectionThree);
        cardSectionFour = findViewById(R.id.cardSectionFour);
        cardSectionFive = findViewById(R.id.cardSectionFive);
        mobileInput = findViewById(R.id.mobileInput);
        emailInput = findViewById(R.id.emailInput);
        passwordInput = findViewById(R.id.passwordInput);

        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));
        otpInput = findViewById(R.id.otpInput);
        submitButton = findViewById(R.id.submitButton);

        // App Check with the Play Integrity provider is installed right after the app is
        // initialised and before this screen makes any phone-auth request.
        FirebaseApp.initializeApp(this);
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());
        firebaseAuth = FirebaseAuth.getInstance(); // default app ko use karega

        submitButton.setOnClickListener(this);

        // The whole form starts visible, and the first submit hides it while a code is being
        // requested.
        cardSectionTwo.setVisibility(View.VISIBLE);
        cardSectionThree.setVisibility(View.VISIBLE);
        cardSectionFour.setVisibility(View.VISIBLE);
        cardSectionFive.setVisibility(View.VISIBLE);
        loginLinkText.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);

        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new RegisterHandler(this, 0));
    }

    /**
     * Takes the activity as a parameter and sends its session user id with whatever deviceToken
     * holds at that moment. It needs a user already saved in the session.
     */
    public static void sendDeviceToken(PlayRegisterActivity a) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.accumulate("user_id", a.session.getUser().userId);
            jsonObject.accumulate("device_token", a.deviceToken);
            RequestSender.send(new RegisterHandler(a, 1), a, "https://admin.playzone.example/getDeviceToken", jsonObject,1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (otpSent) {
                // Only length is checked: the code must be exactly six characters.
                if (verificationId != "" && otpInput.getText().toString().length() == 6) {
                    PhoneAuthCredential cred = PhoneAuthProvider.getCredential(verificationId, otpInput.getText().toString());
                    signInWithCredential(cred);
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter valid 6 digit OTP!!", Toast.LENGTH_LONG).show();
                }
            } else {
                if(InputValidator.isEmpty(nameInput)) {
                    Toast.makeText(getApplicationContext(), "Enter a  fulllname!!", Toast.LENGTH_LONG).show();
                } else if (InputValidator.isEmpty(mobileInput) || mobileInput.getText().toString().length() < 10) {
                    Toast.makeText(getApplicationContext(), "Enter a valid 10 digit mobile number!!", Toast.LENGTH_LONG).show();
                } else if (InputValidator.isEmpty(passwordInput) || passwordInput.getText().toString().length()<4) {
                    Toast.makeText(getApplicationContext(), "Enter a valid 4 digit password!!", Toast.LENGTH_LONG).show();
                } else {
                    // The cards, links and submit button are hidden, but section one and the OTP
                    // field stay as they were.
                    resendText.setVisibility(View.GONE);
                    cardSectionTwo.setVisibility(View.GONE);
                    cardSectionThree.setVisibility(View.GONE);
                    cardSectionFour.setVisibility(View.GONE);
                    cardSectionFive.setVisibility(View.GONE);
                    loginLinkText.setVisibility(View.GONE);
                    infoText.setVisibility(View.GONE);
                    logoImage.setVisibility(View.GONE);
                    submitButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // Firebase waits up to 60 seconds to retrieve the code automatically and
                    // reports the outcome to PhoneVerificationCallbacks in mode 0.
                    PhoneAuthOptions options =
                            PhoneAuthOptions.newBuilder(firebaseAuth)
                                    .setPhoneNumber("+91" + mobileInput.getText().toString())
                                    .setTimeout(60L, TimeUnit.SECONDS)
                                    .setCallbacks(new PhoneVerificationCallbacks(this, 0))
                                    .setActivity(this)
                                    .build();
                    PhoneAuthProvider.verifyPhoneNumber(options);
                }
            }
        }
    }

    /**
     * Hides every part of the form, including section one and the OTP field, which the first
     * request leaves visible. It then asks for a new code with callbacks in mode 1, using the
     * FirebaseAuth of the default app, the same instance onCreate obtained.
     */
    public void resendotp(View view) {
        cardSectionTwo.setVisibility(View.GONE);
        cardSectionThree.setVisibility(View.GONE);
        cardSectionOne.setVisibility(View.GONE);
        cardSectionFour.setVisibility(View.GONE);
        cardSectionFive.setVisibility(View.GONE);
        loginLinkText.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
        otpInput.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        resendText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        FirebaseAuth defaultAppAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance());
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(defaultAppAuth)
                        .setPhoneNumber("+91" + mobileInput.getText().toString())
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setCallbacks(new PhoneVerificationCallbacks(this, 1))
                        .setActivity(this)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * The submit button is disabled before the asynchronous sign-in so a second tap cannot start
     * another one. Nothing in this class enables it again.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        submitButton.setEnabled(false);
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new RegisterHandler(this, 2));
    }
}
