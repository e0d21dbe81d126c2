/*
 * Handles the server's reply to a bet or to a password-recovery number check, with kind choosing
 * the path. A failed request only shows its raw text. For kind 3, a true status opens the code
 * screen and passes the number on; a false status shows the server message. For any other kind the
 * message always shows, and a true status subtracts value from the stored wallet and copies the
 * new total into whichever of the three betting screens made the call.
 */
package requests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayBettingActivity;
import com.ralvanix.play.activities.forgetotpactivity;
import com.ralvanix.play.activities.gelidesawarbettinggametypeactivity;
import com.ralvanix.play.activities.newbettinggametypeactivity;

import app.network.ResponseCallback;

import session.SessionStore;

import org.json.JSONObject;

/**
 * Replies to bets (kinds 1 main, 4 Gali Desawar, 5 Starline; value = the points played: a placed
 * bet takes them off the stored wallet and the screen's wallet label) and to the
 * password-recovery number check (kind 3; value = the mobile number).
 */
public final class BetRequestListener implements ResponseCallback {
    /**
     * Which flow this reply belongs to. Only 3 is tested for, and every other value takes the bet
     * path.
     */
    public final int kind;
    public final Activity activity;
    public final String value;

    public BetRequestListener(int kind, Activity activity, String value) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public String onResponse(String response, boolean success) {
        try {
            if (!success) {
                Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                return response;
            }
            JSONObject object = new JSONObject(response);
            if (kind == 3) {
                if (object.getBoolean("status")) {
                    Intent intent = new Intent(activity, forgetotpactivity.class);
                    intent.putExtra("mobile", value);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                }
                return response;
            }
            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
            if (object.getBoolean("status")) {
                // The points played leave the stored wallet.
                SessionStore session = new SessionStore(activity.getSharedPreferences("DrMatkaPrefs", Context.MODE_PRIVATE));
                // Reads the stored balance, subtracts the points played and saves the whole record
                // again; for example, 700 stored and a value of 50 leave 650. A non-numeric value
                // throws here, and the catch leaves the wallet unchanged.
                session.saveBalance(session.getUser().balance - Integer.parseInt(value));
                // Read back from storage rather than computed, so the label shows exactly what was
                // saved.
                String balance = "" + session.getUser().balance;
                if (activity instanceof PlayBettingActivity) {
                    ((PlayBettingActivity) activity).wallet_ammount.setText(balance);
                } else if (activity instanceof newbettinggametypeactivity) {
                    ((newbettinggametypeactivity) activity).walletBalanceView.setText(balance);
                } else if (activity instanceof gelidesawarbettinggametypeactivity) {
                    ((gelidesawarbettinggametypeactivity) activity).walletBalanceText.setText(balance);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
