/*
 * Turns a server reply for one of five history screens into list rows on that screen. onResponse
 * switches on kind, casts target to the matching activity and parses the reply as JSON. When
 * status is true, it appends one model object per entry of the data array to the activity's list
 * and then attaches a new MultiTypeAdapter to the activity's list view. Kinds 0 and 2 build
 * RateItem bid rows, kinds 1 and 3 build TransactionItem win rows, and any other kind builds
 * CardDetailItem rows. A failed request or a false status shows a toast instead, and the
 * activity's list, spinner and list view fields must be set up before the reply arrives, since
 * this callback writes them directly.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.codes.MultiTypeAdapter;

import model.RateItem;
import model.CardDetailItem;
import model.TransactionItem;

import app.network.ResponseCallback;

import com.ralvanix.play.activities.playstarlinefilterbidactivity;
import com.ralvanix.play.activities.playstarlinefilterwinactivity;
import com.ralvanix.play.activities.playstarlinemybidactivity;
import com.ralvanix.play.activities.playstarlinemywinactivity;
import com.ralvanix.play.activities.winhistoryformActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reply handler of the bid and win history screens. kind selects the behaviour, and the
 * runtime type of target must match what that kind casts it to.
 */
public final class TaggedWrapper implements ResponseCallback {

    // Selects which of the shared callback behaviours this instance performs.
    public int kind;
    // The screen the reply is for.
    public Object target;

    /**
     * Every path returns response unchanged, even after a caught exception, so the useful result
     * is the side effect on target; success chooses between parsing the reply and showing its raw
     * text.
     */
    @Override
    public final String onResponse(String response, boolean success) {
        // Kind 0 is the bid filter screen, 1 the win filter, 2 my bids and 3 my wins; every other
        // value, not only 4, falls to the win history form, and if target is some other activity
        // the cast throws inside that branch's try and is only logged.
        switch (this.kind) {
            case 0:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        // getBoolean accepts a JSON boolean or the strings true and false and
                        // throws for anything else or a missing key, which lands in the catch with
                        // the progress bar still visible.
                        if (jsonObject.getBoolean("status")) {
                            JSONObject responseObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("false")) {
                                Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                                ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            } else {
                                JSONArray data = responseObject.getJSONArray("data");
                                // Records are appended to the activity's list, which the screen
                                // empties on each submit.
                                for (int i = 0; i < data.length(); i++) {
                                    // getJSONObject and each of the six getString calls throw when
                                    // an entry or key is missing; rows added before the throw stay
                                    // in bids, but no adapter is attached and the spinner keeps
                                    // showing.
                                    JSONObject bidObject = data.getJSONObject(i);
                                    ((playstarlinefilterbidactivity) target).bids.add(new RateItem(bidObject.getString("contest_name"), bidObject.getString("bet_type"), bidObject.getString("game_name"), bidObject.getString("digit"), bidObject.getString("points"), bidObject.getString("timestamp")));
                                }
                                // A fresh adapter is built over the whole bids list on every
                                // reply, passing 7, the same value the my-bids branch passes.
                                MultiTypeAdapter bidAdapter = new MultiTypeAdapter(((playstarlinefilterbidactivity) target).getApplicationContext(), ((playstarlinefilterbidactivity) target).bids, 7);
                                ((playstarlinefilterbidactivity) target).bidList.setAdapter(bidAdapter);
                                ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            // Reached for a false status; the spinner is already hidden, so a
                            // missing message key only skips the toast.
                            Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                        // When success is false the raw response string itself is shown, with no
                        // JSON parsing.
                        Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Parse and cast failures only reach the log; the user sees nothing and the
                    // method still returns response.
                    e.printStackTrace();
                }
                return response;
            case 1:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            // Unlike kind 0, the spinner is hidden before the data array is read,
                            // so a malformed entry later leaves the spinner gone and the list
                            // without a new adapter.
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject winObject = data.getJSONObject(i);
                                String amount = winObject.getString("amount");
                                String timestamp = winObject.getString("timestamp");
                                String contestName = winObject.getString("contestName");
                                String gameType = winObject.getString("gameType");
                                // bet and bet_amount are read and discarded, but a missing key
                                // still throws and stops the loop, so each win entry must carry
                                // all seven keys amount, timestamp, contestName, gameType, bet,
                                // bet_amount and digit, in camelCase unlike the bid keys.
                                winObject.getString("bet");
                                winObject.getString("bet_amount");
                                ((playstarlinefilterwinactivity) target).wins.add(new TransactionItem(amount, timestamp, contestName, gameType, winObject.getString("digit")));
                            }
                            ((playstarlinefilterwinactivity) target).sessionHelper = new MultiTypeAdapter(((playstarlinefilterwinactivity) target).getApplicationContext(), ((playstarlinefilterwinactivity) target).wins, 8);
                            ((playstarlinefilterwinactivity) target).winList.setAdapter(((playstarlinefilterwinactivity) target).sessionHelper);
                        } else {
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            // A false status hides the spinner first, then shows the server
                            // message briefly.
                            Toast.makeText(((playstarlinefilterwinactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                        // A failed request shows the raw response text for the long duration.
                        Toast.makeText(((playstarlinefilterwinactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // As in the other branches, an exception after some rows were added leaves
                    // them in wins with the previous adapter still attached.
                    e.printStackTrace();
                }
                return response;
            // The my-bids screen has no spinner and uses early returns: a true status always
            // returns from inside its block, so the message toast further down runs only for a
            // false status.
            case 2:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            JSONObject responseObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("false")) {
                                Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                                ((playstarlinemybidactivity) target).titleView.setVisibility(View.VISIBLE);
                                return response;
                            }
                            // getJSONArray throws when data is absent or not an array, ending in
                            // the catch with nothing shown.
                            JSONArray data = responseObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject bidObject = data.getJSONObject(i);
                                ((playstarlinemybidactivity) target).bids.add(new RateItem(bidObject.getString("contest_name"), bidObject.getString("bet_type"), bidObject.getString("game_name"), bidObject.getString("digit"), bidObject.getString("points"), bidObject.getString("timestamp")));
                            }
                            // Passes 7 like the bid filter branch; for example, a reply with
                            // status true and two data entries grows bids by two and attaches a
                            // new adapter over it.
                            MultiTypeAdapter bidAdapter = new MultiTypeAdapter(((playstarlinemybidactivity) target).getApplicationContext(), ((playstarlinemybidactivity) target).bids, 7);
                            ((playstarlinemybidactivity) target).bidList.setAdapter(bidAdapter);
                            return response;
                        }
                        // Only a false status gets here, because every true-status path has
                        // already returned or thrown.
                        Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        // A failed request shows the raw response text.
                        Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            // The my-wins branch tests the negated status first and returns after the message
            // toast, so the rest runs only for a true status; for example
            // {"status":false,"message":"x"} shows x and returns the reply.
            case 3:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("status")) {
                            Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            return response;
                        }
                        // The data array is fetched before the rows are built, so a reply with
                        // status true but no data array throws into the catch.
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        if (jsonObject.getString("status").equals("false")) {
                            Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                            ((playstarlinemywinactivity) target).titleView.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject winObject = data.getJSONObject(i);
                                String amount = winObject.getString("amount");
                                String timestamp = winObject.getString("timestamp");
                                String contestName = winObject.getString("contestName");
                                String gameType = winObject.getString("gameType");
                                winObject.getString("bet");
                                // Like the win filter, each entry needs all seven keys even though
                                // bet and bet_amount are not kept.
                                winObject.getString("bet_amount");
                                ((playstarlinemywinactivity) target).wins.add(new TransactionItem(amount, timestamp, contestName, gameType, winObject.getString("digit")));
                            }
                            // Passes 8, the same value the win filter branch passes, over the
                            // whole wins list.
                            MultiTypeAdapter winAdapter = new MultiTypeAdapter(((playstarlinemywinactivity) target).getApplicationContext(), ((playstarlinemywinactivity) target).wins, 8);
                            ((playstarlinemywinactivity) target).winList.setAdapter(winAdapter);
                        }
                    } else {
                        // A failed request shows the raw response text.
                        Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            // The win history form uses loadingBar and results instead of progressBar and wins,
            // and its rows keep bet and secdigit besides the fields of the starline win rows.
            default:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        // The loading bar is hidden as soon as status is true, before any entry is
                        // parsed.
                        if (jsonObject.getBoolean("status")) {
                            ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject singleWinObject = data.getJSONObject(i);
                                String amount = singleWinObject.getString("amount");
                                String timestamp = singleWinObject.getString("timestamp");
                                String contestName = singleWinObject.getString("contestName");
                                String gameType = singleWinObject.getString("gameType");
                                // bet is kept here, unlike the two starline win branches, while
                                // bet_amount is still only read.
                                String bet = singleWinObject.getString("bet");
                                singleWinObject.getString("bet_amount");
                                // Each history entry needs eight keys, with secdigit read last
                                // inside the constructor call, so an entry without it throws
                                // before it is added.
                                String digit = singleWinObject.getString("digit");
                                ((winhistoryformActivity) target).results.add(new CardDetailItem(amount, timestamp, contestName, gameType, bet, digit, singleWinObject.getString("secdigit")));
                            }
                            ((winhistoryformActivity) target).historyAdapter = new MultiTypeAdapter(((winhistoryformActivity) target).getApplicationContext(), ((winhistoryformActivity) target).results, 3);
                            ((winhistoryformActivity) target).historyList.setAdapter(((winhistoryformActivity) target).historyAdapter);
                        } else {
                            ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                            // A false status hides the loading bar, then shows the server message
                            // briefly.
                            Toast.makeText(((winhistoryformActivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                        // A failed request shows the raw response text.
                        Toast.makeText(((winhistoryformActivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    // Rows added before a failure stay in results, and the adapter is not rebuilt.
                    e.printStackTrace();
                }
                return response;
        }
    }

    /**
     * Arguments come target first, then kind, and nothing checks that they match; a mismatch shows
     * up only as a logged ClassCastException when the reply arrives.
     */
    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
