/*
 * Parses the login screen's server replies, with mode picking the kind. Mode 0 is a pre-login
 * status check that stores a flag or opens the maintenance screen. Mode 2 replies carry only a
 * message, and any other mode is the login itself. A successful login saves the user, opens the
 * drawer screen and clears the login task. As an OnCompleteListener, it also receives the
 * device-token task and stores the token on the activity.
 */
package app.callbacks;

import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.appMaintainenceActivity;
import com.ralvanix.play.activities.PlayLoginActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.network.ResponseCallback;
import models.PlayerRecord;

import org.json.JSONObject;

public final class LoginResponseHandler implements ResponseCallback, OnCompleteListener<String> {
	public final int mode;
	public final PlayLoginActivity activity;

	public LoginResponseHandler(PlayLoginActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public String onResponse(String response, boolean success) {
		switch (mode) {
			case 0: {
				if (success) {
					try {
						JSONObject object = new JSONObject(response);
						boolean status = object.getBoolean("status");
						if (!status) {
							// status false is the normal path. showFund goes to the activity field
							// and to the app_prefs file, written synchronously by commit.
							activity.savedText = object.getString("showFund");
							SharedPreferences.Editor editor = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit();
							editor.putString("showFund", activity.savedText);
							editor.commit();
						} else {
							// The server is under maintenance: its message takes the screen.
							activity.startActivity(new Intent(activity, appMaintainenceActivity.class)
									.putExtra("Data", object.getString("message")));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// A failed mode 0 request shows nothing and only returns the reply.
				return response;
			}
			case 2: {
				try {
					if (success) {
						JSONObject object = new JSONObject(response);
						boolean status = object.getBoolean("status");
						if (status) {
							Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
						} else {
							// A false status shows the raw reply text, not its message field.
							Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			default: {
				try {
					// Hidden before any parsing, so the progress bar goes away on every outcome,
					// even when parsing throws.
					activity.progressBar.setVisibility(View.GONE);
					if (success) {
						JSONObject object = new JSONObject(response);
						boolean status = object.getBoolean("status");
						if (status) {
							// A missing key or a non-numeric wallet throws, so the catch below
							// skips the login and shows nothing.
							PlayerRecord item = new PlayerRecord(object.getString("id"),
									object.getString("full_name"),
									object.getString("email"),
									object.getString("mobile"),
									object.getString("plot"),
									object.getString("address_lane_1"),
									object.getString("address_lane_2"),
									object.getString("area"),
									object.getString("pincode"),
									object.getString("district"),
									object.getString("state"),
									object.getInt("wallet"));
							activity.session.saveUser(item);
							Intent intent = new Intent(activity.getApplicationContext(), PlayDrawerActivity.class);
							// The drawer screen starts in a new task, and finishAffinity then
							// closes the login screen and the activities below it, so Back can't
							// return to login.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(intent);
							ActivityCompat.finishAffinity(activity);
							// The device token is sent only after a successful login.
							PlayLoginActivity.sendDeviceToken(activity);
						} else {
							Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
		}
	}

	@Override
	public void onComplete(Task<String> task) {
		// A failed token task leaves deviceToken as it was.
		if (task.isSuccessful()) {
			String token = task.getResult();
			this.activity.deviceToken = token;
		}
	}
}
