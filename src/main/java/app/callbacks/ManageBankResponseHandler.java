/*
 * Handles two server replies for ManageBankInformationActivity: variant 0 fills the bank-details
 * form from the reply's data, any other value only toasts the outcome of a save. Both return the
 * response unchanged and print parse errors without a toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralvanix.play.activities.ManageBankInformationActivity;

import app.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManageBankResponseHandler implements ResponseCallback {

  private final ManageBankInformationActivity activity;
  private final int variant;

  public ManageBankResponseHandler(ManageBankInformationActivity activity, int variant) {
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
            JSONObject result = new JSONObject(response);
            if (result.getBoolean("status")) {
              JSONArray array = new JSONObject(response).getJSONArray("data");
              // Each entry overwrites all six fields, so the last entry wins; an empty array
              // leaves the form as it was.
              for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                activity.holderNameInput.setText(json.getString("ac_name"));
                activity.accountNumberInput.setText(json.getString("ac_num"));
                // ac_num is written into both the account and confirm fields so the two start out
                // equal.
                activity.confirmAccountInput.setText(json.getString("ac_num"));
                activity.ifscInput.setText(json.getString("ifsc_num"));
                activity.bankNameInput.setText(json.getString("bank_name"));
                activity.branchInput.setText(json.getString("branch"));
              }
              return response;
            } else
              toast = Toast.makeText(activity.getApplicationContext(), result.getString("message"),
                  Toast.LENGTH_LONG);
          } else
            toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

          // Reached only when the load did not succeed: a false status shows the reply's message,
          // a failed request the raw response.
          toast.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      default:
        try {
          if (isSuccess) {
            JSONObject json = new JSONObject(response);
            // A true status shows the server's message briefly; a false one shows the raw reply
            // for longer, the same as a failed request.
            if (json.getBoolean("status"))
              toast = Toast.makeText(activity.getApplicationContext(), json.getString("message"),
                  Toast.LENGTH_SHORT);
            else
              toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);
          } else
            toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

          toast.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
    }
    return response;
  }
}
