/*
 * Handles two kinds of network response for a NewGametype screen, chosen by mode. Mode 0 reads
 * four image paths from the data array into the activity's fields and loads each into its image
 * view with Glide; any other mode treats the data value as a wallet balance, saving it into the
 * stored user and showing it. Failed requests and unexpected flags end in a Toast, exceptions are
 * printed and swallowed, and every path returns the response string unchanged.
 */
package app.callbacks;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvanix.play.activities.NewGametype;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ResponseCallback;
import models.PlayerRecord;

public final class StarlineGameTypeResponseHandler implements ResponseCallback {
    public final int mode;
    public final NewGametype activity;

    public StarlineGameTypeResponseHandler(NewGametype newGametype, int mode) {
        this.mode = mode;
        this.activity = newGametype;
    }

    @Override // api.ResponseCallback
    public final String onResponse(String response, boolean success) {
        // Declared once so that each failure branch only builds its Toast and both share the
        // single show() call after the if.
        Toast toast;
        switch (this.mode) {
            case 0:
                try {
                    if (success) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                            // Each item overwrites the four image paths and reloads all four images,
                            // so only the last item's paths remain. An empty data array leaves
                            // paths and images as they were.
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                this.activity.singleDigitImage = item.getString("single");
                                this.activity.triplePannaImage = item.getString("triple_panna");
                                this.activity.singlePannaImage = item.getString("single_panna");
                                this.activity.doublePannaImage = item.getString("double_panna");
                                // The fields keep only the path from the response and the full
                                // address is built here with a fixed prefix, so gameImage1 to
                                // gameImage4 show single, triple_panna, single_panna and
                                // double_panna in that order.
                                Glide.with(this.activity).load("https://media.example" + this.activity.singleDigitImage).into(this.activity.gameImage1);
                                Glide.with(this.activity).load("https://media.example" + this.activity.triplePannaImage).into(this.activity.gameImage2);
                                Glide.with(this.activity).load("https://media.example" + this.activity.singlePannaImage).into(this.activity.gameImage3);
                                Glide.with(this.activity).load("https://media.example" + this.activity.doublePannaImage).into(this.activity.gameImage4);
                            }
                            return response;
                        }
                        // A false status toasts the raw body, just as a failed request does.
                        toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                    } else {
                        toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            default:
                try {
                    if (!success) {
                        toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                    } else {
                        JSONObject responseJson = new JSONObject(response);
                        // This branch checks the block key, not status: false lets the balance
                        // update go ahead, while true skips it and shows the blocked message
                        // instead.
                        if (!responseJson.getBoolean("block")) {
                            // Rebuilds the stored user from eleven fields read through
                            // prefsHelper.getUser(), in the order the constructor takes them, with
                            // the data integer as the final argument; for example data 250 saves
                            // the current user's details with 250 in that slot.
                            PlayerRecord playerRecord = new PlayerRecord(this.activity.prefsHelper.getUser().userId, this.activity.prefsHelper.getUser().fullName, this.activity.prefsHelper.getUser().email, this.activity.prefsHelper.getUser().mobile, this.activity.prefsHelper.getUser().plot, this.activity.prefsHelper.getUser().addressLine1, this.activity.prefsHelper.getUser().addressLine2, this.activity.prefsHelper.getUser().area, this.activity.prefsHelper.getUser().pincode, this.activity.prefsHelper.getUser().district, this.activity.prefsHelper.getUser().state, responseJson.getInt("data"));
                            this.activity.prefsHelper.saveUser(playerRecord);
                            // Reads the same data key again, so the text shown, "250" in the
                            // example, matches the value just saved.
                            String balance = String.valueOf(responseJson.getInt("data"));
                            this.activity.walletBalanceText.setText(balance);
                            return response;
                        }
                        toast = Toast.makeText(this.activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", 0);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
        }
    }
}
