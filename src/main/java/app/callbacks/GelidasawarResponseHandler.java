/*
 * Feeds the market dashboard screen in two roles. As a pull-to-refresh listener it clears both
 * lists and asks the activity to reload them. As a response callback, mode 1 builds market entries
 * for the dashboard list and any other mode builds game-rate entries for the rate list. Both
 * response branches append to the activity's lists and then set a fresh adapter, so the clearing
 * in onRefresh is what keeps a refresh from duplicating rows. Failures show a long toast, and the
 * raw response is always returned.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.content.Context;
import android.widget.Toast;

import app.codes.MarketAdapter;
import app.codes.MultiTypeAdapter;
import model.GameRate;
import models.MarketEntry;
import app.network.ResponseCallback;

import com.ralvanix.play.activities.gelidasawarActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GelidasawarResponseHandler implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback {
   public final int mode;
   public final gelidasawarActivity activity;

   public GelidasawarResponseHandler(gelidasawarActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      // Freezing the layout stops the list from laying out while its backing list is cleared and
      // refilled.
      activity.dashboardList.setLayoutFrozen(true);
      // Both lists are emptied before the reload calls because the response branches only ever add
      // to them.
      activity.dashboardItems.clear();
      activity.rateItems.clear();
      activity.loadRates();
      activity.loadDashboard();
   }

   @Override
   public final String onResponse(String response, boolean success) {
      Toast toast;
      switch(this.mode) {
      case 1:
         label56: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONArray data = json.getJSONArray("data");

                     for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        ArrayList items = this.activity.dashboardItems;
                        String id = item.getString("id");
                        String title = item.getString("title");
                        String status = item.getString("status");
                        String startTime = item.getString("str_time");
                        String resultNumber = item.getString("result_num");
                        // The JSON key str_time is stored as the entry's openTime, and result_num
                        // is stored as its result.
                        MarketEntry market = new MarketEntry();
                        market.id = id;
                        market.name = title;
                        market.status = status;
                        market.openTime = startTime;
                        market.result = resultNumber;
                        items.add(market);
                     }

                     Context context = this.activity.getApplicationContext();
                     ArrayList items = this.activity.dashboardItems;
                     // A new adapter is built over the whole list on every successful reply rather
                     // than notifying an existing one.
                     MarketAdapter adapter = new MarketAdapter(context, items, 2);
                     this.activity.dashboardList.setAdapter(adapter);
                     // The spinner is stopped here because the labelled break that follows skips
                     // the clean-up lines after the catch.
                     this.activity.refreshLayout.setRefreshing(false);
                     break label56;
                  }

                  toast = Toast.makeText(this.activity.getApplicationContext(), json.getString("message"), 1);
               } else {
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               }

               toast.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Reached only after a failure toast or a caught exception. It stops the refresh
            // spinner and unfreezes the list.
            this.activity.refreshLayout.setRefreshing(false);
            this.activity.dashboardList.setLayoutFrozen(false);
         }
         break;
      default:
         label38: {
            try {
               if(success) {
                  // The body is parsed twice, once for status and once for data. A false status
                  // shows the raw response rather than a message field.
                  if((new JSONObject(response)).getBoolean("status")) {
                     JSONArray data = (new JSONObject(response)).getJSONArray("data");

                     for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        ArrayList items = this.activity.rateItems;
                        String game = item.getString("game");
                        String rate = item.getString("rate");
                        GameRate gameRate = new GameRate();
                        gameRate.label = game;
                        gameRate.value = rate;
                        items.add(gameRate);
                     }

                     Context context = this.activity.getApplicationContext();
                     ArrayList items = this.activity.rateItems;
                     MultiTypeAdapter adapter = new MultiTypeAdapter(context, items, 14);
                     this.activity.rateList.setAdapter(adapter);
                     break label38;
                  }

                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               } else {
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               }

               toast.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return response;
   }
}
