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
            SessionStore sessionStore = new SessionStore(this.getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE));
            this.userSession = sessionStore;
            this.fullNameInput.setText(sessionStore.getUser().fullName);
            this.emailInput.setText(this.userSession.getUser().email);
            this.mobileText.setText(this.userSession.getUser().mobile);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.accumulate("mobile", this.userSession.getUser().mobile);
                RequestSender.send(new UpdateProfileResponseHandler(this, 0), this, "https://api.backend.example/detailsPlayer", jSONObject, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


               mobileHeaderText.setText(userSession.getUser().mobile);
            this.nameText.setText((userSession.getUser().fullName));

            this.toolbar.setNavigationOnClickListener(new UpdateProfileClickListener(this, 0));
            this.profileImage.setOnClickListener(new UpdateProfileClickListener(this, 1));


        }

        public void Update_profilenew(View view) {
            getIntent().getStringExtra("user_password");
            String obj = this.fullNameInput.getText().toString();
            String obj2 = this.emailInput.getText().toString();
            String charSequence = this.mobileText.getText().toString();
            String obj3 = this.districtInput.getText().toString();
            String obj4 = this.plotInput.getText().toString();
            String obj5 = this.addressLane1Input.getText().toString();
            String obj6 = this.addressLane2Input.getText().toString();
            String obj7 = this.areaInput.getText().toString();
            String obj8 = this.pinCodeInput.getText().toString();
            String obj9 = this.stateInput.getText().toString();
            String str3 = "Please enter FULL NAME";
            String str4 = "Please enter mobile number";
            String str5 = "Please enter DISTRICT NAME";
            String str6 = "Please enter PLOT NO ";
            String str7 = "Please enter ADDRESS LANE 1";
            String str8 = "Please enter ADDRESS LANE 2 ";
            String str9 = "Please enter AREA";
            String str10 = "Please enter PIN CODE ";
            String str11 = "Please enter STATE NAME";
            if (obj.isEmpty()) {
                Toast.makeText(this, str3, 0).show();
            } else if (charSequence.isEmpty()) {
                Toast.makeText(this, str4, 0).show();
            } else if (obj3.isEmpty()) {
                Toast.makeText(this, str5, 0).show();
            } else if (obj4.isEmpty()) {
                Toast.makeText(this, str6, 0).show();
            } else if (obj5.isEmpty()) {
                Toast.makeText(this, str7, 0).show();
            } else if (obj6.isEmpty()) {
                Toast.makeText(this, str8, 0).show();
            } else if (obj7.isEmpty()) {
                Toast.makeText(this, str9, 0).show();
            } else if (obj8.isEmpty()) {
                Toast.makeText(this, str10, 0).show();
            } else if (obj9.isEmpty()) {
                Toast.makeText(this, str11, 0).show();
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.accumulate("full_name", obj);
                    jSONObject.accumulate("email", obj2);
                    jSONObject.accumulate("mobile", charSequence);
                    jSONObject.accumulate("district", obj3);
                    jSONObject.accumulate("plot", obj4);
                    jSONObject.accumulate("address_lane_1", obj5);
                    jSONObject.accumulate("address_lane_2", obj6);
                    jSONObject.accumulate("area", obj7);
                    jSONObject.accumulate("pincode", obj8);
                    jSONObject.accumulate("state", obj9);
                    RequestSender.send(new UpdateProfileResponseHandler(this, 1), this, "https://api.backend.example/updatePlayer", jSONObject, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
