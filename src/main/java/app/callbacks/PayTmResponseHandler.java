/*
 * Handles network responses for a PayTmActivity, with mode 0 loading a stored number into
 * numberInput and any other mode reporting the result of submitting one. Both branches toast the
 * raw response when success is false, and otherwise parse the body as JSON whose boolean status
 * picks the outcome. Exceptions from parsing or missing keys are printed and swallowed, and the
 * response string is returned unchanged on every path.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralvanix.play.activities.PayTmActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ResponseCallback;

public final class PayTmResponseHandler implements ResponseCallback {
    public final int mode;
    public final PayTmActivity activity;

    public PayTmResponseHandler(PayTmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // api.ResponseCallback
    public final String onResponse(String response, boolean success) {
        switch (this.mode) {
            case 0:
                try {
                    if (!success) {
                        Toast.makeText(activity.getApplicationContext(), response, 1).show();
                    } else {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.getBoolean("status")) {
                            // The body is parsed a second time to read data; an absent or
                            // non-array data key throws into the catch, so nothing is shown.
                            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                // Each element overwrites numberInput, so only the last item's
                                // py_number stays visible; an empty array leaves the field
                                // unchanged.
                                activity.numberInput.setText(item.getString("py_number"));
                            }
                        } else {
                            Toast.makeText(activity.getApplicationContext(), responseJson.getString("message"), 1).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            default:
                try {
                    if (!success) {
                        Toast.makeText(activity.getApplicationContext(), response, 1).show();
                    } else {
                        JSONObject responseJson = new JSONObject(response);
                        if (responseJson.getBoolean("status")) {
                            Toast.makeText(activity.getApplicationContext(), responseJson.getString("message"), 0).show();
                            // The input is cleared only after a true status; on a false status the
                            // raw body is toasted rather than its message, unlike mode 0.
                            activity.numberInput.setText("");
                        } else {
                            Toast.makeText(activity.getApplicationContext(), response, 1).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
        }
    }
}
