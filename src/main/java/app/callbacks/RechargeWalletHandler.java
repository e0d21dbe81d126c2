/*
 * Handles two kinds of result for the wallet top-up screen: the outcome of the payment app opened
 * through an activity-result launcher, and server replies chosen by mode. A successful launcher
 * result passes the returned response text, or "nothing" when no data came back, to the activity's
 * payment handler along with the stored amount and transaction reference. Mode 1 stores the
 * deposit limits and mode 2 stores the payee id and name. Any other mode shows the server's
 * message and clears the amount field.
 */
package app.callbacks;

import android.view.View;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.network.ResponseCallback;

import com.ralvanix.play.activities.RechargeWalletActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public final class RechargeWalletHandler implements ActivityResultCallback, ResponseCallback {
   public final int mode;
   public final RechargeWalletActivity activity;

   public RechargeWalletHandler(RechargeWalletActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object output) {
      ActivityResult result = (ActivityResult)output;
      // -1 is Activity.RESULT_OK
      if(result.getResultCode() == -1) {
         Intent data = result.getData();
         if(data != null) {
            String response = data.getStringExtra("response");
            Log.d("UPI", "onActivityResult: " + response);
            // The single response is wrapped in a list because handleUpiPaymentResult takes a list
            // of responses.
            ArrayList responses = new ArrayList();
            responses.add(response);
            RechargeWalletActivity.handleUpiPaymentResult(activity, responses, activity.depositAmount, activity.transactionRef);
         } else {
            Log.d("UPI", "onActivityResult: Return data is null");
            ArrayList responses = new ArrayList();
            // A null intent still reaches the payment handler, with the literal "nothing" as its
            // only response.
            responses.add("nothing");
            RechargeWalletActivity.handleUpiPaymentResult(activity, responses, activity.depositAmount, activity.transactionRef);
         }
      }

   }

   @Override
   public final String onResponse(String response, boolean success) {
      Toast toast;
      switch(this.mode) {
      case 1:
         label62: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONObject data = json.getJSONObject("data");
                     // The limits are kept as the strings received under the Minimum_Deposite and
                     // Maximum_Deposite keys.
                     this.activity.minDeposit = data.getString("Minimum_Deposite");
                     this.activity.maxDeposit = data.getString("Maximum_Deposite");
                     break label62;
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
      case 2:
         label79: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONObject data = json.getJSONObject("data");
                     this.activity.upiPayeeId = data.getString("upi_id");
                     // The payee name is read from the merchant_id key.
                     this.activity.upiPayeeName = data.getString("merchant_id");
                     break label79;
                  }

                  // A false status in this mode shows a fixed message instead of the server's
                  // text.
                  toast = Toast.makeText(this.activity.getApplicationContext(), "Something went wrong...", 1);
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
         label70: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     this.activity.progressBar.setVisibility(View.GONE);
                     // Duration 0 is the short toast, and the amount field is then emptied.
                     Toast.makeText(this.activity.getApplicationContext(), json.getString("message"), 0).show();
                     this.activity.amountInput.setText("");
                     break label70;
                  }

                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               } else {
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               }

               toast.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Reached after a failure toast or a caught exception, so the progress bar is hidden
            // on every path. The success path hides it itself before breaking out.
            this.activity.progressBar.setVisibility(View.GONE);
         }
      }

      return response;
   }
}
