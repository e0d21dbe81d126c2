/*
 * Refreshes and fills the betting-rate list on BettingRateActivity. A swipe-to-refresh clears
 * activity.rates and asks the activity to load again. onResponse then parses the JSON reply,
 * appends one BettingRateItem per entry to that same list and sets a new MultiTypeAdapter on
 * ratesList. The activity's rates list is the state both methods share, which is why the clear
 * must come before the reload.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.Toast;

import com.ralvanix.play.activities.BettingRateActivity;

import app.codes.MultiTypeAdapter;
import model.BettingRateItem;
import app.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BettingRateCallback implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback {

    private final BettingRateActivity activity;


    public BettingRateCallback(BettingRateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // onResponse only appends, so without this clear each refresh would add a second copy of
        // every rate.
        activity.rates.clear();
        activity.loadRates();
    }

    @Override
    public final String onResponse(String response, boolean isSuccess) {
        try {
            Toast toast;
            if (isSuccess) {
                if (new JSONObject(response).getBoolean("status")) {
                    JSONArray array = new JSONObject(response).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = array.getJSONObject(i);
                        String game = entry.getString("game");
                        String rate = entry.getString("rate");
                        BettingRateItem item = new BettingRateItem();
                        item.title = game;
                        item.value = rate;
                        activity.rates.add(item);
                    }

                    // A new adapter wrapping the same rates list is set on each successful reply;
                    // the third argument 0 is passed as is.
                    MultiTypeAdapter adapter = new MultiTypeAdapter(activity,
                            activity.rates, 0);
                    activity.ratesList.setAdapter(adapter);
                    activity.refreshLayout.setRefreshing(false);
                    return response;
                } else
                    toast = Toast.makeText(activity.getApplicationContext(), response,
                            Toast.LENGTH_LONG);
            } else
                toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

            // If parsing throws, the catch skips this line, so the refresh indicator keeps
            // spinning and any entries added before the failure stay in rates.
            activity.refreshLayout.setRefreshing(false);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
