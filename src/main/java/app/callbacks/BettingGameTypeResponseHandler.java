/*
 * Parses server replies for the betting screen and writes the results into the owning activity,
 * one kind of reply per mode fixed at construction. Modes 0 and 2 fill the right and jodi digit
 * suggestion lists, and any other value fills the left digit list; each list is then attached to
 * its multi-entry input. Mode 1 stores the minimum and maximum bid and shows them. Every branch
 * reports a failure with a long toast, prints parse errors without a toast, and returns the raw
 * response unchanged.
 */
package app.callbacks;

import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import app.network.ResponseCallback;

import com.ralvanix.play.activities.gelidesawarbettinggametypeactivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BettingGameTypeResponseHandler implements ResponseCallback {
   public final int mode;
   public final gelidesawarbettinggametypeactivity activity;

   public BettingGameTypeResponseHandler(gelidesawarbettinggametypeactivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final String onResponse(String response, boolean success) {
      Toast toast;
      switch(this.mode) {
      case 0:
         // The labelled block lets the success path skip the shared toast.show(). A true status
         // breaks out, while a false status or an unsuccessful call assigns toast and falls
         // through to show it.
         label54: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  // A missing status key or a non-JSON body throws here and lands in the catch, so
                  // the user sees nothing for malformed replies.
                  if(json.getBoolean("status")) {
                     JSONArray data = json.getJSONArray("data");

                     for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        // Numbers are appended, not replaced, so a second reply for this mode adds
                        // its entries after the set already in the list.
                        this.activity.rightDigitOptions.add(item.getString("number"));
                     }

                     ArrayAdapter adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1, this.activity.rightDigitOptions);
                     this.activity.rightDigitInput.setAdapter(adapter);
                     // Threshold 1 offers suggestions after a single typed character. The comma
                     // tokenizer lets several numbers go in one field, each completed separately
                     // after a comma.
                     this.activity.rightDigitInput.setThreshold(1);
                     this.activity.rightDigitInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                     break label54;
                  }

                  // Duration 1 is the long toast. When status is false, the server's message text
                  // is what the user sees.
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
      case 1:
         label31: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONObject data = json.getJSONObject("data");
                     // Limits are kept as the strings received, so any comparison against them has
                     // to parse them first.
                     this.activity.str_min = data.getString("Minimum_Bid_Amount");
                     this.activity.str_max = data.getString("Maximum_Bid_Amount");
                     this.activity.titleText.setText("Minimum points: " + this.activity.str_min);
                     this.activity.subtitleText.setText("Maximum points: " + this.activity.str_max);
                     break label31;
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
         label43: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONArray data = json.getJSONArray("data");

                     for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        this.activity.jodiDigitOptions.add(item.getString("number"));
                     }

                     ArrayAdapter adapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_list_item_1, this.activity.jodiDigitOptions);
                     this.activity.jodiDigitInput.setAdapter(adapter);
                     this.activity.jodiDigitInput.setThreshold(1);
                     this.activity.jodiDigitInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                     break label43;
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
      // Any mode other than 0, 1 or 2 lands here, so the left-digit list is the fallback for
      // unexpected mode values.
      default:
         label52: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     JSONArray data = json.getJSONArray("data");

                     for(int i = 0; i < data.length(); ++i) {
                        JSONObject item = data.getJSONObject(i);
                        this.activity.leftDigitOptions.add(item.getString("number"));
                     }

                     ArrayAdapter adapter = new ArrayAdapter<>(this.activity.getApplicationContext(), android.R.layout.simple_list_item_1, this.activity.leftDigitOptions);
                     this.activity.leftDigitInput.setAdapter(adapter);
                     this.activity.leftDigitInput.setThreshold(1);
                     this.activity.leftDigitInput.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                     break label52;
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

      // The caller gets back the same string it passed in, whichever branch ran or failed.
      return response;
   }
}
