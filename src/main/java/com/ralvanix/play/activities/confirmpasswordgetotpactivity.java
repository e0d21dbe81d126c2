/*
 * Finishes a password reset for a mobile number passed in the "mobile" intent extra.
 * confirm_submit checks that both fields are filled and equal, reporting only the first failure as
 * a toast. It then shows the progress bar and posts the number with both password values to the
 * reset endpoint, and the reply goes to ApiResponseHandler code 23.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import org.json.JSONObject;

public class confirmpasswordgetotpactivity extends BaseActivity {
    public EditText passwordInput,confirmPasswordInput;
    public String mobileNumber;
    public ProgressBar progressBar;

    public void confirm_submit(View view) {
        String newPasswordText = passwordInput.getText().toString();
        String confirmPasswordText = confirmPasswordInput.getText().toString();
        // The order matters: with both fields empty, only the new-password toast is shown.
        if (newPasswordText.isEmpty()) {
            Toast.makeText(confirmpasswordgetotpactivity.this, "plz enter the new password", Toast.LENGTH_SHORT).show();
        } else if (confirmPasswordText.isEmpty()) {
            Toast.makeText(confirmpasswordgetotpactivity.this, "plz enter the confirm new password", Toast.LENGTH_SHORT).show();
        } else if (!(newPasswordText.equals(confirmPasswordText))) {
            Toast.makeText(confirmpasswordgetotpactivity.this, "new and confirm use same password" , Toast.LENGTH_SHORT).show();
        }else {

            try {
                // The bar stays visible if building or sending the body throws, because the catch
                // only prints.
                progressBar.setVisibility(View.VISIBLE);
JSONObject body = new JSONObject();
body.accumulate("mobile", mobileNumber);
body.accumulate("user_pass", newPasswordText);
body.accumulate("user_con_pass", confirmPasswordText);
                RequestSender.send(new ApiResponseHandler(confirmpasswordgetotpactivity.this, 23), confirmpasswordgetotpactivity.this, "https://api.service.example/resetPassword", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmpasswordgetotpactivity);
        // The number is read once, at creation, and sent unchanged.
        mobileNumber = getIntent().getStringExtra("mobile");
        passwordInput = (EditText) findViewById(R.id.passwordInput);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
        progressBar=(ProgressBar)findViewById(R.id.progressBar);
    }
}
