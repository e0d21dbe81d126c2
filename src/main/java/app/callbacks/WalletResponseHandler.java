/*
 * Fills wallet figures on a PlayWalletActivity from server replies. Variant 0 writes the data
 * field into winText and variant 1 into tvWinningBalance, each only when the server status is
 * true. Any other variant reads a block flag and, for an unblocked user, saves a copy of the
 * session user with the returned balance and shows that balance; a blocked user gets a toast
 * instead. A failed request shows the raw response, and the response is returned unchanged.
 */
package app.callbacks;

import android.widget.Toast;

import com.ralvanix.play.activities.PlayWalletActivity;

import models.PlayerRecord;
import app.network.ResponseCallback;

import org.json.JSONObject;

public final class WalletResponseHandler implements ResponseCallback {
    public final int variant;
    public final PlayWalletActivity activity;

    public WalletResponseHandler(PlayWalletActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final String onResponse(String response, boolean status) {
        switch (variant) {
            case 0:
                try {
                    if (!status) {
                        Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject object = new JSONObject(response);
                        // When the server status is false nothing is shown, and a parse error is
                        // only printed.
                        if (object.getBoolean("status")) {
                            // The body is parsed again to read data, whose text is shown as
                            // received.
                            String myWinning = new JSONObject(response).getString("data");
                            activity.winText.setText(myWinning + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                try {
                    if (!status) {
                        Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    } else {
                        JSONObject object = new JSONObject(response);
                        if (object.getBoolean("status")) {
                            activity.tvWinningBalance.setText(new JSONObject(response).getString("data"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                try {
                    if (status) {
                        JSONObject object = new JSONObject(response);
                        // Here block, not status, decides the outcome: false means the balance in
                        // data is applied.
                        if (!object.getBoolean("block")) {
                            // If data cannot be read as an int, the exception skips to the catch
                            // and the stored user and balance text stay unchanged.
                            int newBalance = object.getInt("data");
                            // The user is rebuilt with every field copied from the current one and
                            // only the last argument replaced by the new balance. The argument
                            // order must match the PlayerRecord constructor.
                            activity.userSession.saveUser(new PlayerRecord(
                                    activity.userSession.getUser().userId,
                                    activity.userSession.getUser().fullName,
                                    activity.userSession.getUser().email,
                                    activity.userSession.getUser().mobile,
                                    activity.userSession.getUser().plot,
                                    activity.userSession.getUser().addressLine1,
                                    activity.userSession.getUser().addressLine2,
                                    activity.userSession.getUser().area,
                                    activity.userSession.getUser().pincode,
                                    activity.userSession.getUser().district,
                                    activity.userSession.getUser().state,
                                    newBalance));
                            // The shown balance is read back through getUser after saveUser, so it
                            // shows whatever the session returns after the save; with data 250 and
                            // a session returning the new record, the text is 250.
                            activity.balanceText.setText("" + activity.userSession.getUser().balance);
                        } else {
                            // A blocked user sees this toast and keeps the old balance on screen.
                            Toast.makeText(activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return response;
    }
}
