/*
 * Profile editing screen. onCreate fills name, email and mobile from the stored user and asks the
 * backend for full details by mobile number; the reply goes to UpdateProfileResponseHandler index
 * 0. Update_profilenew reads every field and stops at the first required one that is empty.
 * Otherwise it sends all ten values to the update endpoint with index 1 of the same handler. The
 * toolbar's back action and taps on the profile image go to UpdateProfileClickListener instances,
 * and the address inputs are not filled from the session here.
 */
package com.ralvanix.play.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.UpdateProfileClickListener;
import app.callbacks.UpdateProfileResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

    public class UpdateProfileActivity extends BaseActivity {
        public EditText emailInput, districtInput, plotInput, areaInput, stateInput, fullNameInput,
                pinCodeInput, addressLane1Input, addressLane2Input;
        /**
         * mobileText is a TextView, not an input. The mobile number sent on update is whatever it
         * shows, which onCreate sets from the session.
         */
        public TextView mobileText, nameText, mobileHeaderText, nameHeaderText;
        public ProgressBar progressBar;
        public SessionStore userSession;
        public Toolbar toolbar;
        public ImageView profileImage;

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_update_profile);

            toolbar = findViewById(R.id.toolbar);
            nameHeaderText = findViewById(R.id.nameHeaderText);
            profileImage = findViewById(R.id.profileImage);
            nameText = findViewById(R.id.nameText);
            mobileHeaderText = findViewById(R.id.mobileHeaderText);
            progressBar = findViewById(R.id.progressBar);
            fullNameInput = findViewById(R.id.fullNameInput);
            emailInput = findViewById(R.id.emailInput);
            mobileText = findViewById(R.id.mobileText);
            districtInput = findViewById(R.id.districtInput);
            plotInput = findViewById(R.id.plotInput);
            addressLane1Input = findViewById(R.id.addressLane1Input);
            addressLane2Input = findViewById(R.id.addressLane2Input);
            areaInput = findViewById(R.id.areaInput);
            pinCodeInput = findViewById(R.id.pinCodeInput);
            stateInput = findViewById(R.id.stateInput);
            // The store must be assigned before the lines below read the user; getUser() is called
            // separately for each field.
            SessionStore sessionStore = new SessionStore(this.getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE));
            this.userSession = sessionStore;
            this.fullNameInput.setText(sessionStore.getUser().fullName);
            this.emailInput.setText(this.userSession.getUser().email);
            this.mobileText.setText(this.userSession.getUser().mobile);
            // Any exception while building or sending is printed, and the header texts below are
            // still set.
            try {
                JSONObject body = new JSONObject();
                body.accumulate("mobile", this.userSession.getUser().mobile);
                RequestSender.send(new UpdateProfileResponseHandler(this, 0), this, "https://api.backend.example/detailsPlayer", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


               // The header repeats the session's mobile number and name shown in the form.
               mobileHeaderText.setText(userSession.getUser().mobile);
            this.nameText.setText((userSession.getUser().fullName));

            // Index 0 handles the toolbar's back action; index 1 handles taps on the profile
            // image.
            this.toolbar.setNavigationOnClickListener(new UpdateProfileClickListener(this, 0));
            this.profileImage.setOnClickListener(new UpdateProfileClickListener(this, 1));


        }

        public void Update_profilenew(View view) {
            getIntent().getStringExtra("user_password");
            // All ten values are read as shown, without trimming, so a field holding only spaces
            // counts as filled.
            String fullName = this.fullNameInput.getText().toString();
            String email = this.emailInput.getText().toString();
            String mobile = this.mobileText.getText().toString();
            String district = this.districtInput.getText().toString();
            String plot = this.plotInput.getText().toString();
            String addressLane1 = this.addressLane1Input.getText().toString();
            String addressLane2 = this.addressLane2Input.getText().toString();
            String area = this.areaInput.getText().toString();
            String pincode = this.pinCodeInput.getText().toString();
            String state = this.stateInput.getText().toString();
            // Checks run in a fixed order and only the first empty field is reported. Email is
            // never checked, so an empty email is still sent. For example, with name and mobile
            // filled and district empty, only "Please enter DISTRICT NAME" shows and no request is
            // made.
            if (fullName.isEmpty()) {
                Toast.makeText(this, "Please enter FULL NAME", Toast.LENGTH_SHORT).show();
            } else if (mobile.isEmpty()) {
                Toast.makeText(this, "Please enter mobile number", Toast.LENGTH_SHORT).show();
            } else if (district.isEmpty()) {
                Toast.makeText(this, "Please enter DISTRICT NAME", Toast.LENGTH_SHORT).show();
            } else if (plot.isEmpty()) {
                Toast.makeText(this, "Please enter PLOT NO ", Toast.LENGTH_SHORT).show();
            } else if (addressLane1.isEmpty()) {
                Toast.makeText(this, "Please enter ADDRESS LANE 1", Toast.LENGTH_SHORT).show();
            } else if (addressLane2.isEmpty()) {
                Toast.makeText(this, "Please enter ADDRESS LANE 2 ", Toast.LENGTH_SHORT).show();
            } else if (area.isEmpty()) {
                Toast.makeText(this, "Please enter AREA", Toast.LENGTH_SHORT).show();
            } else if (pincode.isEmpty()) {
                Toast.makeText(this, "Please enter PIN CODE ", Toast.LENGTH_SHORT).show();
            } else if (state.isEmpty()) {
                Toast.makeText(this, "Please enter STATE NAME", Toast.LENGTH_SHORT).show();
            } else {
                // The progress bar is shown before sending and is not hidden anywhere in this
                // method.
                this.progressBar.setVisibility(View.VISIBLE);
                try {
                    JSONObject body = new JSONObject();
                    // A fresh object is used, so each accumulate stores its key exactly once as a
                    // plain value.
                    body.accumulate("full_name", fullName);
                    body.accumulate("email", email);
                    body.accumulate("mobile", mobile);
                    body.accumulate("district", district);
                    body.accumulate("plot", plot);
                    body.accumulate("address_lane_1", addressLane1);
                    body.accumulate("address_lane_2", addressLane2);
                    body.accumulate("area", area);
                    body.accumulate("pincode", pincode);
                    body.accumulate("state", state);
                    RequestSender.send(new UpdateProfileResponseHandler(this, 1), this, "https://api.backend.example/updatePlayer", body, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
