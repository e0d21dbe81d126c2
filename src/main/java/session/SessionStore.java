/*
 * Reads and writes the logged-in player as one JSON string in shared preferences. getUser parses
 * that string into a PlayerRecord. saveUser writes every field back and marks the session as
 * logged in. saveBalance combines the two so that only the wallet changes.
 */
package session;

import android.content.SharedPreferences;

import models.PlayerRecord;

import org.json.JSONObject;

/**
 * The logged-in player, kept as JSON under user_data in DrMatkaPrefs; saving it also sets is_login.
 */
public class SessionStore {
    public final SharedPreferences prefs;

    public SessionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public PlayerRecord getUser() {
        try {
            // With nothing stored, the empty string fails to parse, so the catch returns a record
            // of empty strings and a zero wallet instead of throwing.
            JSONObject o = new JSONObject(prefs.getString("user_data", ""));
            return new PlayerRecord(o.optString("id"), o.optString("full_name"), o.optString("email"),
                    o.optString("mobile"), o.optString("plot"), o.optString("address_lane_1"),
                    o.optString("address_lane_2"), o.optString("area"), o.optString("pincode"),
                    o.optString("district"), o.optString("state"), o.optInt("wallet"));
        } catch (Exception e) {
            return new PlayerRecord("", "", "", "", "", "", "", "", "", "", "", 0);
        }
    }

    public void saveUser(PlayerRecord user) {
        try {
            JSONObject o = new JSONObject();
            o.put("id", user.userId);
            o.put("full_name", user.fullName);
            o.put("email", user.email);
            o.put("mobile", user.mobile);
            o.put("plot", user.plot);
            o.put("address_lane_1", user.addressLine1);
            o.put("address_lane_2", user.addressLine2);
            o.put("area", user.area);
            o.put("pincode", user.pincode);
            o.put("district", user.district);
            o.put("state", user.state);
            o.put("wallet", user.balance);
            // commit writes synchronously, so a getUser straight afterwards sees the new data;
            // BetRequestListener depends on this when it reads the balance back.
            prefs.edit().putString("user_data", o.toString()).putBoolean("is_login", true).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The same player with a new wallet balance.
    public void saveBalance(int balance) {
        // Rebuilt from the stored record because PlayerRecord's fields are final; every field
        // other than the balance is written back unchanged.
        PlayerRecord u = getUser();
        saveUser(new PlayerRecord(u.userId, u.fullName, u.email, u.mobile, u.plot, u.addressLine1,
                u.addressLine2, u.area, u.pincode, u.district, u.state, balance));
    }
}
