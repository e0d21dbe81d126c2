/*
 * Handles two kinds of reply for the gelidesawargametypeactivity screen, chosen by the mode given
 * at construction. Mode 0 reads three banner image paths from each data element and loads them
 * with Glide into the screen's three banner views. Any other mode treats the reply as a wallet
 * update: it saves a copy of the stored player record with the new balance and shows that balance.
 * Each path returns the reply string unchanged and logs parse errors without rethrowing them.
 */
package app.callbacks;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvanix.play.activities.gelidesawargametypeactivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ResponseCallback;
import models.PlayerRecord;

public final class BannerResponseCallback implements ResponseCallback {
    /**
     * Only 0 selects the banner reply; every other value is handled as a wallet update.
     */
    public final int mode;
    public final gelidesawargametypeactivity gameTypeActivity;

    public BannerResponseCallback(gelidesawargametypeactivity gameTypeActivity, int mode) {
        this.mode = mode;
        this.gameTypeActivity = gameTypeActivity;
    }

    @Override
    public final String onResponse(String response, boolean success) {
        Toast toast;
        switch (this.mode) {
            case 0:
                try {
                    if (success) {
                        if (new JSONObject(response).getBoolean("status")) {
                            // The reply is parsed a second time to read data; with several
                            // elements the loop overwrites the three paths and reloads the
                            // banners, so the last element wins.
                            JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject item = dataArray.getJSONObject(i);
                                gameTypeActivity.gameImageOne = item.getString("left");
                                gameTypeActivity.gameImageTwo = item.getString("jodi");
                                gameTypeActivity.gameImageThree = item.getString("right");
                                // Each path is appended to a fixed host prefix to form the address
                                // Glide loads.
                                Glide.with(gameTypeActivity).load("https://backend.example" + gameTypeActivity.gameImageThree).into(gameTypeActivity.bannerThree);
                                Glide.with(gameTypeActivity).load("https://backend.example" + gameTypeActivity.gameImageOne).into(gameTypeActivity.bannerOne);
                                Glide.with(gameTypeActivity).load("https://backend.example" + gameTypeActivity.gameImageTwo).into(gameTypeActivity.bannerTwo);
                            }
                            return response;
                        }
                        // Unlike AutoCompleteResponseCallback, a false status toasts the whole
                        // reply text, not a message field.
                        toast = Toast.makeText(gameTypeActivity.getApplicationContext(), response, 1);
                    } else {
                        toast = Toast.makeText(gameTypeActivity.getApplicationContext(), response, 1);
                    }
                    toast.show();
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    return response;
                }
            default:
                try {
                    if (success) {
                        JSONObject responseObject = new JSONObject(response);
                        // A true block value shows the blocked warning instead; data must be an
                        // int, or getInt throws before anything is saved.
                        if (!responseObject.getBoolean("block")) {
                            // Copies the stored record with the new wallet balance
                            PlayerRecord playerRecord = new PlayerRecord(gameTypeActivity.prefs.getUser().userId, gameTypeActivity.prefs.getUser().fullName, gameTypeActivity.prefs.getUser().email, gameTypeActivity.prefs.getUser().mobile, gameTypeActivity.prefs.getUser().plot, gameTypeActivity.prefs.getUser().addressLine1, gameTypeActivity.prefs.getUser().addressLine2, gameTypeActivity.prefs.getUser().area, gameTypeActivity.prefs.getUser().pincode, gameTypeActivity.prefs.getUser().district, gameTypeActivity.prefs.getUser().state, responseObject.getInt("data"));
                            // The saved record keeps every stored field and changes only the
                            // balance, so the wallet text set below matches what was persisted.
                            gameTypeActivity.prefs.saveUser(playerRecord);
                            String balanceText = String.valueOf(responseObject.getInt("data"));
                            gameTypeActivity.walletBalanceText.setText(balanceText);
                            return response;
                        }
                        // 0 is Toast.LENGTH_SHORT, shorter than the other toasts in this class.
                        toast = Toast.makeText(gameTypeActivity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", 0);
                    } else {
                        toast = Toast.makeText(gameTypeActivity.getApplicationContext(), response, 1);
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
