/*
 * Handles network responses for a Phone_pay_Activitiy: mode 0 fills numberInput with a number read
 * from the response, and every other mode reports the outcome of a submission and clears the
 * field. A false success flag toasts the raw response; otherwise the body is parsed as JSON and
 * its boolean status picks the branch. JSON errors and missing keys are caught, printed and
 * dropped, and the response string is returned unchanged whichever branch runs.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralvanix.play.activities.Phone_pay_Activitiy;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ResponseCallback;

public final class PhonePayResponseHandler implements ResponseCallback {
    public final int mode;
    public final Phone_pay_Activitiy activity;

    public PhonePayResponseHandler(Phone_pay_Activitiy phone_pay_Activitiy, int mode) {
        this.mode = mode;
        this.activity = phone_pay_Activitiy;
    }

    @Override // api.ResponseCallback
    public final String onResponse(String response, boolean success) {
        switch (this.mode) {
            case 0:
                try {
                    Phone_pay_Activitiy parentActivity = this.activity;
                    if (!success) {
                        Toast.makeText(parentActivity.getApplicationContext(), response, 1).show();
                    } else {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.getBoolean("status")) {
                            // The body is parsed again to read data; if either parse or the data
                            // lookup fails, the catch skips the rest and numberInput keeps its old
                            // text.
                            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                // Later elements overwrite earlier ones, so the field ends with
                                // the last item's ph_number; an empty data array leaves it as it
                                // was.
                                parentActivity.numberInput.setText(item.getString("ph_number"));
                            }
                        } else {
                            Toast.makeText(parentActivity.getApplicationContext(), responseJson.getString("message"), 1).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            default:
                try {
                    Phone_pay_Activitiy phone_pay_Activitiy = this.activity;
                    if (!success) {
                        Toast.makeText(phone_pay_Activitiy.getApplicationContext(), response, 1).show();
                    } else {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.getBoolean("status")) {
                            Toast.makeText(phone_pay_Activitiy.getApplicationContext(), responseJson.getString("message"), 0).show();
                            phone_pay_Activitiy.numberInput.setText("");
                        } else {
                            // A false status toasts the whole response body here, whereas mode 0
                            // toasts only its message field.
                            Toast.makeText(phone_pay_Activitiy.getApplicationContext(), response, 1).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
        }
    }
}
