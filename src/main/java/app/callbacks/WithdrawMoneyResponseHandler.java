/*
 * Backs the withdrawal screen in two roles. As a pull-to-refresh listener it clears the history,
 * asks the activity to reload it and requests the player's wallet. As a response callback it
 * handles three kinds of reply by mode: mode 1 turns history rows into records for the list, mode
 * 2 stores withdrawal limits, and any other mode stores and shows the open and close times.
 * Failures show a long toast, parse errors are printed, and the response is returned unchanged.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.content.Context;
import android.widget.Toast;

import app.codes.MultiTypeAdapter;
import model.WithdrawalRecord;
import app.network.ResponseCallback;
import app.network.response.ApiResponseHandler;

import com.ralvanix.play.activities.WithdrawMoneyActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WithdrawMoneyResponseHandler implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback {
   public final int mode;
   public final WithdrawMoneyActivity activity;

   public WithdrawMoneyResponseHandler(WithdrawMoneyActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onRefresh() {
      // The list is frozen and its items cleared first because mode 1 replies append to
      // historyItems.
      activity.historyList.setLayoutFrozen(true);
      activity.historyItems.clear();
      activity.loadWithdrawHistory();

      try {
         JSONObject request = new JSONObject();
         // On a fresh object, accumulate behaves like put and gives a single user_id value. If
         // getUser returns null, reading userId throws, and the catch below prints it without
         // sending.
         request.accumulate("user_id", activity.userSession.getUser().userId);
         // The reply is routed through an ApiResponseHandler that wraps this handler with code 21.
         // The final argument 1 is passed unchanged to the sender.
         com.ralvanix.play.RequestSender.send(new ApiResponseHandler(this, 21), activity, "https://api.service.example/getWalletPlayer", request, 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final String onResponse(String response, boolean success) {
      Toast toast;
      switch(this.mode) {
      case 1:
         // This branch has no labelled block. A successful call whose status is false therefore
         // shows no toast and adds no rows.
         try {
            if(success) {
               if((new JSONObject(response)).getBoolean("status")) {
                  JSONArray data = (new JSONObject(response)).getJSONArray("data");

                  for(int i = 0; i < data.length(); ++i) {
                     JSONObject item = data.getJSONObject(i);
                     String requestId = item.getString("req_id");
                     String amount = item.getString("fund");
                     String status = item.getString("status");
                     String method = item.getString("method");
                     String timestamp = item.getString("timestamp");
                     String remark = item.getString("remark");
                     WithdrawalRecord withdrawRequest = new WithdrawalRecord();
                     withdrawRequest.title = requestId;
                     withdrawRequest.value = amount;
                     withdrawRequest.status = status;
                     withdrawRequest.date = method;
                     withdrawRequest.amount = timestamp;
                     withdrawRequest.note = remark;
                     // Each record is appended, and a new adapter over the whole list is set after
                     // the loop.
                     this.activity.historyItems.add(withdrawRequest);
                  }

                  Context context = this.activity.getApplicationContext();
                  ArrayList items = this.activity.historyItems;
                  MultiTypeAdapter adapter = new MultiTypeAdapter(context, items, 11);
                  this.activity.historyList.setAdapter(adapter);
                  this.activity.refreshLayout.setRefreshing(false);
               }
            } else {
               Toast.makeText(this.activity.getApplicationContext(), response, 1).show();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         // Runs on every path of this mode, so the spinner stops even after an error or a false
         // status. The call inside the success branch is repeated here.
         this.activity.refreshLayout.setRefreshing(false);
         break;
      case 2:
         label179: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONObject data = json.getJSONObject("data");
                     // The limits are kept as the strings received.
                     this.activity.minWithdraw = data.getString("Minimum_Withdrawal");
                     this.activity.maxWithdraw = data.getString("Maximum_Withdrawal");
                     break label179;
                  }

                  toast = Toast.makeText(this.activity.getApplicationContext(), json.getString("message"), 1);
               } else {
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               }

               toast.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      default:
         label198: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONObject data = json.getJSONObject("data");
                     // The open time goes to the header text and the close time to the info text,
                     // and both are also kept on the activity.
                     this.activity.openTime = data.getString("open");
                     this.activity.closeTime = data.getString("close");
                     this.activity.headerText.setText(this.activity.openTime);
                     this.activity.infoText.setText(this.activity.closeTime);
                     break label198;
                  }

                  toast = Toast.makeText(this.activity.getApplicationContext(), json.getString("message"), 1);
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
