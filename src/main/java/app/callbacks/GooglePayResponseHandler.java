/*
 * Handles two server replies for GooglePayActivity, chosen by variant. Variant 0 loads the saved
 * number into numberInput; any other value reports the result of a submit and clears numberInput
 * on success. Both branches return the response unchanged and print any exception instead of
 * showing a toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralvanix.play.activities.GooglePayActivity;

import app.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GooglePayResponseHandler implements ResponseCallback {

    private final GooglePayActivity activity;
    private final int variant;

    public GooglePayResponseHandler(GooglePayActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final String onResponse(String response, boolean isSuccess) {
        Toast toast;

        switch (variant) {
            case 0:
                try {
                    if (isSuccess) {
                        // A false status shows the reply's "message", a failed request shows the
                        // raw response, and a JSON error skips the toast.
                        JSONObject reply = new JSONObject(response);
                        if (reply.getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            // With several entries the last g_number wins; an empty array leaves
                            // the field unchanged.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                activity.numberInput.setText(item.getString("g_number"));
                            }
                            return response;
                        } else {
                            toast = Toast.makeText(activity.getApplicationContext(),
                                    reply.getString("message"), Toast.LENGTH_LONG);
                        }
                    } else {
                        toast = Toast.makeText(activity.getApplicationContext(), response,
                                Toast.LENGTH_LONG);
                    }
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if (isSuccess) {
                        JSONObject reply = new JSONObject(response);
                        if (reply.getBoolean("status")) {
                            Toast.makeText(activity.getApplicationContext(), reply.getString("message"),
                                    Toast.LENGTH_SHORT).show();
                            // Clearing happens only on a true status, so after a rejected or
                            // failed submit the typed number stays in the field.
                            activity.numberInput.setText("");
                        } else {
                            // Here a false status shows the full raw reply, not its message field
                            // as variant 0 does.
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                            toast.show();
                        }
                    } else {
                        toast = Toast.makeText(activity.getApplicationContext(), response,
                                Toast.LENGTH_LONG);
                        toast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
        return response;
    }
}
