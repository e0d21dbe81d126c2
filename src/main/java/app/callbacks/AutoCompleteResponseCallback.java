/*
 * Handles the text replies of network requests made for the newbettinggametypeactivity screen,
 * with the mode fixed at construction picking which reply is expected. Mode 0 reads the minimum
 * and maximum bid amounts into the activity's fields and header views. Modes 1, 2, 3 and every
 * other mode read a list of numbers from data into one of the activity's lists and bind that list
 * to the matching multi-token input. Each branch returns the reply string unchanged, whether it
 * succeeded, was rejected or threw. A rejection, or a failed request outside the default mode,
 * shows a toast and leaves the screen's fields alone.
 */
package app.callbacks;

import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import com.ralvanix.play.activities.newbettinggametypeactivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ResponseCallback;

public final class AutoCompleteResponseCallback implements ResponseCallback {
    /**
     * Values 0 to 3 select a specific reply, and any other value falls to the default branch that
     * fills singleDigitList.
     */
    public final int mode;
    /**
     * Each branch sets this activity's views directly, so the caller must invoke onResponse on the
     * thread that owns those views.
     */
    public final newbettinggametypeactivity bettingActivity;

    public AutoCompleteResponseCallback(newbettinggametypeactivity bettingactivity, int mode) {
        this.mode = mode;
        this.bettingActivity = bettingactivity;
    }

    @Override
    public final String onResponse(String response, boolean success) {
        // Only the failure paths assign this, and the single toast.show() after the if/else
        // displays it, so each failing branch builds exactly one toast.
        Toast toast;
        switch (this.mode) {
            case 0:
                try {
                    if (success) {
                        // A reply that is not JSON, or has no status key, throws here and is only
                        // logged by the catch, so no toast appears.
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getBoolean("status")) {
                            JSONObject dataObject = responseObject.getJSONObject("data");
                            // If Maximum_Bid_Amount is missing, MinDeposit has already been
                            // overwritten when the exception is caught, and the header views still
                            // show the old amounts.
                            bettingActivity.MinDeposit = dataObject.getString("Minimum_Bid_Amount");
                            bettingActivity.MaxDeposit = dataObject.getString("Maximum_Bid_Amount");
                            bettingActivity.titleView.setText("Minimum points: " + bettingActivity.MinDeposit);
                            bettingActivity.subtitleView.setText("Maximum points: " + bettingActivity.MaxDeposit);
                            return response;
                        }
                        // A status of false means the server rejected the request, and its message
                        // field becomes the toast text; 1 is Toast.LENGTH_LONG.
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), responseObject.getString("message"), 1);
                    } else {
                        // When the request itself failed, the raw reply text is shown as the toast
                        // message.
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            case 1:
                try {
                    if (success) {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getBoolean("status")) {
                            JSONArray dataArray = responseObject.getJSONArray("data");
                            // Each element must be an object with a number key; a bad element
                            // throws partway through, leaving the earlier numbers in the list and
                            // the adapter never set.
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Numbers are appended to triplePannaList, which then backs
                                // triplePannaInput. Nothing clears the list first, so a repeated
                                // reply adds the same numbers again.
                                bettingActivity.triplePannaList.add(dataArray.getJSONObject(i).getString("number"));
                            }
                            // A new adapter is built on every successful reply and replaces any
                            // adapter the input had before.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(bettingActivity, android.R.layout.simple_list_item_1, bettingActivity.triplePannaList);
                            bettingActivity.triplePannaInput.setAdapter(adapter);
                            // A threshold of 1 makes suggestions appear after a single typed
                            // character.
                            bettingActivity.triplePannaInput.setThreshold(1);
                            // CommaTokenizer lets the user enter several comma-separated numbers
                            // in one field and completes each one on its own.
                            bettingActivity.triplePannaInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                            return response;
                        }
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), responseObject.getString("message"), 1);
                    } else {
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            case 2:
                try {
                    if (success) {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getBoolean("status")) {
                            JSONArray dataArray = responseObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                // Same flow as mode 1 but for doublePannaList, which is likewise
                                // appended to without being cleared.
                                bettingActivity.doublePannaList.add(item.getString("number"));
                            }
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<>(bettingActivity, android.R.layout.simple_list_item_1, bettingActivity.doublePannaList);
                            bettingActivity.doublePannaInput.setAdapter(adapter2);
                            bettingActivity.doublePannaInput.setThreshold(1);
                            bettingActivity.doublePannaInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                            return response;
                        }
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), responseObject.getString("message"), 1);
                    } else {
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            case 3:
                try {
                    if (success) {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getBoolean("status")) {
                            JSONArray dataArray = responseObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                // Numbers go to singlePannaList, which then backs
                                // singlePannaInput.
                                bettingActivity.singlePannaList.add(item.getString("number"));
                            }
                            // Binds singlePannaList to singlePannaInput exactly as modes 1 and 2
                            // do for their inputs.
                            ArrayAdapter<String> adapter3 = new ArrayAdapter<>(bettingActivity, android.R.layout.simple_list_item_1, bettingActivity.singlePannaList);
                            bettingActivity.singlePannaInput.setAdapter(adapter3);
                            bettingActivity.singlePannaInput.setThreshold(1);
                            bettingActivity.singlePannaInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                            return response;
                        }
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), responseObject.getString("message"), 1);
                    } else {
                        toast = Toast.makeText(bettingActivity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            default:
                // Unlike modes 0 to 3, a failed request shows nothing here; success, rejection and
                // exception all reach the single return below.
                if (success) {
                    try {
                        JSONObject responseObject = new JSONObject(response);
                        if (responseObject.getBoolean("status")) {
                            JSONArray dataArray = responseObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                // Any mode outside 0 to 3, such as 4 or -1, fills singleDigitList,
                                // again without clearing it first.
                                bettingActivity.singleDigitList.add(dataArray.getJSONObject(i).getString("number"));
                            }
                            ArrayAdapter<String> adapter4 = new ArrayAdapter<>(bettingActivity, android.R.layout.simple_list_item_1, bettingActivity.singleDigitList);
                            bettingActivity.singleDigitInput.setAdapter(adapter4);
                            bettingActivity.singleDigitInput.setThreshold(1);
                            bettingActivity.singleDigitInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                        } else {
                            Toast.makeText(bettingActivity.getApplicationContext(), responseObject.getString("message"), 1).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return response;
        }
    }
}
