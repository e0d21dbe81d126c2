/*
 * Handles both Firebase task completion and server responses for a PlayRegisterActivity. With
 * variant 0, a finished task supplies the device token; with other variants a successful task
 * leads to checking the registration form, sending it to the registerPlayer endpoint and then
 * querying the appMaintainence endpoint with a new handler of variant 3. In onResponse, variant 1
 * shows the server message, and every other variant, including 3, reads the maintenance reply,
 * either saving the showFund value or opening the maintenance screen.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayRegisterActivity;
import com.ralvanix.play.activities.appMaintainenceActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import handlers.ActivityResponseHandler;
import app.network.ResponseCallback;

import org.json.JSONObject;

public final class RegisterHandler implements OnCompleteListener, ResponseCallback {
    public final int variant;
    public final PlayRegisterActivity activity;

    public RegisterHandler(PlayRegisterActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    // ---- OnCompleteListener.onComplete ----
    @Override
    public final void onComplete(Task task) {
        switch (variant) {
            case 0:
                // The task result is cast to String; a successful task with another result type
                // throws ClassCastException, and a failed one leaves deviceToken as it was.
                if (task.isSuccessful())
                    activity.deviceToken = (String) task.getResult();
                break;
            default:
                if (task.isSuccessful()) {
                    Toast.makeText(activity.getApplicationContext(), "OTP verified", Toast.LENGTH_LONG).show();

                    String fullnameStr = activity.nameInput.getText().toString();
                    String emailStr = activity.emailInput.getText().toString();
                    String mobileStr = activity.mobileInput.getText().toString();
                    String passwordStr = activity.passwordInput.getText().toString();

                    // Checks run in order and only the first failure is shown: a 5-character
                    // mobile such as 98765 stops at the mobile message. Lengths are checked, not
                    // digits, and email is not checked at all.
                    if (fullnameStr.isEmpty())
                        Toast.makeText(activity.getApplicationContext(), "Enter a  fulllname!!", Toast.LENGTH_LONG).show();
                    else if (mobileStr.isEmpty() || mobileStr.length() < 10)
                        Toast.makeText(activity.getApplicationContext(), "Enter a valid 10 digit mobile number!!", Toast.LENGTH_LONG).show();
                    else if (passwordStr.isEmpty() || passwordStr.length() < 4)
                        Toast.makeText(activity.getApplicationContext(), "Enter a valid 4 digit password!!", Toast.LENGTH_LONG).show();
                    else {
                        try {
                            // The progress bar is shown here and not hidden in this class; the
                            // registration reply goes to ActivityResponseHandler with the mobile,
                            // password and code 19.
                            activity.progressBar.setVisibility(View.VISIBLE);
                            JSONObject jsonBody = new JSONObject();
                            // accumulate on a new object simply stores each value under its key,
                            // since no key repeats.
                            jsonBody.accumulate("full_name", fullnameStr);
                            jsonBody.accumulate("email", emailStr);
                            jsonBody.accumulate("mobile", mobileStr);
                            jsonBody.accumulate("user_password", passwordStr);
                            com.ralvanix.play.RequestSender.send(
                                    new ActivityResponseHandler(activity, mobileStr, passwordStr, 19),
                                    activity, "https://admin.service.example/registerPlayer", jsonBody, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // This request sits outside the validation chain, so the maintenance check is
                    // sent after every successful task, even when a form field was rejected.
                    try {
                        JSONObject jsonBody = new JSONObject();
                        com.ralvanix.play.RequestSender.send(
                                new RegisterHandler(activity, 3),
                                activity, "https://admin.service.example/appMaintainence", jsonBody, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed Task carries its exception, whose message is shown to the user.
                    task.getException().printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), task.getException().getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    // ---- ResponseCallback.onResponse ----
    @Override
    public final String onResponse(String response, boolean status) {
        // Variant 3, used for the maintenance request, falls to the default branch.
        switch (variant) {
            case 1:
                try {
                    if (status) {
                        JSONObject object = new JSONObject(response);
                        if (object.getBoolean("status")) {
                            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                // When the request itself failed, this branch does nothing at all.
                if (status) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        // A false status means no maintenance: showFund is kept on the activity as
                        // lastPhone and written to app_prefs, where commit stores it before
                        // returning.
                        if (!jsonResponse.getBoolean("status")) {
                            activity.lastPhone = jsonResponse.getString("showFund");
                            SharedPreferences sPref2 = activity.getSharedPreferences("app_prefs", 0);
                            SharedPreferences.Editor editor = sPref2.edit();
                            editor.putString("showFund", activity.lastPhone);
                            editor.commit();
                        } else {
                            // The server is under maintenance: its message takes the screen.
                            activity.startActivity(new android.content.Intent(activity, appMaintainenceActivity.class)
                                    .putExtra("Data", jsonResponse.getString("message")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
        return response;
    }
}
