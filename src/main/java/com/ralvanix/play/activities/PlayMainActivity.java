/*
 * Routes the app at launch using the is_login flag in shared preferences. For a logged-in user it
 * requests the wallet, and onWallet decides whether to open the drawer screen. Anyone else is sent
 * to registration, and the activities of this task are finished.
 */
package com.ralvanix.play.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import androidx.core.app.ActivityCompat;

import session.SessionStore;

import org.json.JSONObject;

public class PlayMainActivity extends Activity {
    public ProgressBar progressBar;
    public SessionStore session;
    public String statusText="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_main);

        // Initialize views
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        session = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));
        SharedPreferences settings = getApplication().getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE);
        // A missing flag counts as logged out.
        boolean isLogin = settings.getBoolean("is_login", false);

        if (isLogin) {
            progressBar.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("user_id", session.getUser().userId);
                // onWallet is passed as a method reference, so this instance handles the reply.
                RequestSender.send(this::onWallet, this, "https://admin.playzone.example/getWalletPlayer", jsonObject,1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent a = new Intent(this, PlayRegisterActivity.class);
            a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(a);
            // finishAffinity closes this activity and the ones below it in the task with the same
            // affinity, so pressing back from registration does not return here.
            ActivityCompat.finishAffinity(this);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The getWalletPlayer reply: a player who is not blocked gets the new balance stored and the
     * home screen.
     */
    public final String onWallet(String response, boolean success) {
        // On failure the raw response text is shown as the message. A parse error or a missing key
        // lands in the catch. In every case the progress bar is hidden and the response is
        // returned unchanged.
        try {
            if (!success) {
                Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
            } else if (new JSONObject(response).getBoolean("block")) {
                Toast.makeText(getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
            } else {
                // The reply is parsed a second time here, and data must hold an integer for getInt
                // to succeed.
                session.saveBalance(new JSONObject(response).getInt("data"));
                startActivity(new Intent(this, PlayDrawerActivity.class));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        return response;
    }
}
