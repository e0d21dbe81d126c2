/*
 * Drives two lists on a PlaystarlineActivity: as a pull-to-refresh listener it clears both and
 * asks the activity to load rates and dashboard data again, and as a response callback it turns
 * JSON replies into list items. Variant 1 reads market entries into bidItems and sets a
 * MarketAdapter on recyclerBids; any other variant reads game rates into winItems and sets a
 * MultiTypeAdapter on recyclerTop. Failures of the request or of the server status are shown as
 * toasts, and the raw response is returned unchanged.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.Toast;

import app.codes.MarketAdapter;
import app.codes.MultiTypeAdapter;

import com.ralvanix.play.activities.PlaystarlineActivity;

import models.MarketEntry;
import model.GameRateItem;

import app.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaystarlineResponseHandler implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback {
    public final int variant;
    public final PlaystarlineActivity activity;

    public PlaystarlineResponseHandler(PlaystarlineActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // Freezes layout of the bid list while its backing list is emptied below.
        activity.recyclerBids.setLayoutFrozen(true);
        // Both parsers only append, so clearing first keeps a refresh from showing old items
        // twice.
        activity.bidItems.clear();
        activity.winItems.clear();
        activity.loadRates();
        activity.loadDashboard();
    }

    @Override
    public final String onResponse(String response, boolean status) {
        switch (variant) {
            case 1:
                try {
                    if (status) {
                        JSONObject object = new JSONObject(response);
                        // The status argument tells whether the request went through; the status
                        // field inside the body is the server's own verdict.
                        if (object.getBoolean("status")) {
                            JSONArray myGames = object.getJSONArray("data");
                            for (int i = 0; i < myGames.length(); i++) {
                                JSONObject jsonobject = myGames.getJSONObject(i);
                                MarketEntry item = new MarketEntry();
                                // getString throws if a key is missing, which jumps to the catch:
                                // items added before that stay in bidItems but no new adapter is
                                // set.
                                item.id = jsonobject.getString("id");
                                item.name = jsonobject.getString("title");
                                item.status = jsonobject.getString("status");
                                item.openTime = jsonobject.getString("str_time");
                                item.result = jsonobject.getString("result_num");
                                activity.bidItems.add(item);
                            }
                            // A new adapter is built over the whole list on every reply instead of
                            // notifying the old one.
                            MarketAdapter bAdapter = new MarketAdapter(activity, activity.bidItems, 1);
                            activity.recyclerBids.setAdapter(bAdapter);
                            activity.refreshLayout.setRefreshing(false);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every outcome, including parse errors, so the refresh spinner stops
                // even when nothing was loaded.
                activity.refreshLayout.setRefreshing(false);
                break;

            default:
                try {
                    if (status) {
                        JSONObject object = new JSONObject(response);
                        if (object.getBoolean("status")) {
                            JSONArray myGames = object.getJSONArray("data");
                            for (int i = 0; i < myGames.length(); i++) {
                                JSONObject jsonobject = myGames.getJSONObject(i);
                                GameRateItem item = new GameRateItem();
                                item.title = jsonobject.getString("game");
                                item.detail = jsonobject.getString("rate");
                                activity.winItems.add(item);
                            }
                            // This branch does not touch the refresh indicator, and on a false
                            // server status it shows the raw response rather than a message field.
                            MultiTypeAdapter bAdapter = new MultiTypeAdapter(activity.getApplicationContext(), activity.winItems, 9);
                            activity.recyclerTop.setAdapter(bAdapter);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
