/*
 * Lets a signed-in user change the password. change_passwordnew checks the three fields in turn,
 * and the first failing check shows a toast and stops. When every check passes, it shows the
 * progress bar and posts the user id, the old password and the confirmed new one, with the reply
 * going to ApiResponseHandler code 22. onCreate only binds views, builds the session store and
 * gives the toolbar arrow NavigationClickListener code 21. change_passwordnew is not wired in this
 * file, and its public (View) signature is the shape a layout onClick attribute requires.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import session.SessionStore;

import org.json.JSONObject;

public class changepasswordactivity extends BaseActivity {
    public EditText oldPasswordInput,newPasswordInput,confirmInput;
    public ProgressBar progressBar;



    public static final int DEFAULT_CODE = 0;

    public SessionStore sessionStore;
    public void change_passwordnew(View view) {
        String oldPasswordText = oldPasswordInput.getText().toString();
        String newPasswordText = newPasswordInput.getText().toString();
        String confirmPasswordText = confirmInput.getText().toString();
        // Only the first failure is reported: with both old and new empty, only the old-password
        // toast appears.
        if (oldPasswordText.isEmpty()) {
            Toast.makeText(changepasswordactivity.this, "plz enter the old password", Toast.LENGTH_SHORT).show();
        } else if (newPasswordText.isEmpty()) {
            Toast.makeText(changepasswordactivity.this, "plz enter the new password", Toast.LENGTH_SHORT).show();
        } else if (confirmPasswordText.isEmpty()) {
            Toast.makeText(changepasswordactivity.this, "plz enter the confirm password", Toast.LENGTH_SHORT).show();
        }else if (!(newPasswordText.equals(confirmPasswordText))) {
            Toast.makeText(changepasswordactivity.this, "new and confirm use same password" , Toast.LENGTH_SHORT).show();
        }else {

            try {
                // The bar is shown before the body is built and is not hidden here if an exception
                // follows.
                progressBar.setVisibility(View.VISIBLE);
                JSONObject body = new JSONObject();
                body.accumulate("user_id", sessionStore.getUser().userId);
                body.accumulate("old_pass", oldPasswordText);
                // The confirm text is sent, and at this point it equals the new password.
                body.accumulate("user_password", confirmPasswordText);
                RequestSender.send(new ApiResponseHandler(changepasswordactivity.this, 22), changepasswordactivity.this, "https://api.service.example/changePassword", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepasswordactivity);
        confirmInput = (EditText) findViewById(R.id.confirmInput);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 21));
        oldPasswordInput = (EditText) findViewById(R.id.oldPasswordInput);
        newPasswordInput = (EditText) findViewById(R.id.newPasswordInput);
        // Mode 0 is Context.MODE_PRIVATE.
        sessionStore = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", DEFAULT_CODE));
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

}
