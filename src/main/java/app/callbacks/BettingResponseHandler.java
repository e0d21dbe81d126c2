/*
 * Applies server replies to the betting screen, with the type fixed at construction choosing which
 * reply format is parsed. Type 0 rewrites the last field of the stored user record and the
 * screen's count from the reply's "data" number unless "block" is set. Type 1 fills the minimum
 * and maximum bet labels. Types 2 to 7 and any other value fill suggestion lists and attach them
 * to the screen's comma-separated entry fields. All results go straight into the activity's public
 * fields. Failed requests show the reply text in a toast, and JSON errors are only printed.
 */
package app.callbacks;

import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayBettingActivity;

import app.network.ResponseCallback;
import models.PlayerRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds nothing but the activity and the type; onResponse dispatches on that fixed type each time
 * it is called.
 */
public final class BettingResponseHandler implements ResponseCallback {
      public final PlayBettingActivity activity;
      /**
       * Selects the reply format: 0 user refresh, 1 bet limits, 2 digit and panna lists, and 3 to
       * 7 or any other value one suggestion list each.
       */
      public final int handlerType;

      public BettingResponseHandler(PlayBettingActivity activity, int type) {
            this.handlerType = type;
            this.activity = activity;
      }

      @Override
      public final String onResponse(String response, boolean isSuccess) {
            Toast errorToast;
            switch (this.handlerType) {
                  // Reads "block" rather than "status": false lets the refresh go ahead, while
                  // true shows a short toast (duration 0 is Toast.LENGTH_SHORT) and leaves the
                  // stored user as it was.
                  case 0:
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    // A missing "block" key makes getBoolean throw JSONException,
                                    // which lands in the catch below, so nothing is saved and the
                                    // user sees no message.
                                    if (!responseJson.getBoolean("block")) {
                                          // Copy the stored user, replacing only the value from "data".
                                          PlayerRecord playerRecord = new PlayerRecord(this.activity.userSession.getUser().userId, 
                                                this.activity.userSession.getUser().fullName, this.activity.userSession.getUser().email, 
                                                this.activity.userSession.getUser().mobile, this.activity.userSession.getUser().plot, 
                                                this.activity.userSession.getUser().addressLine1, this.activity.userSession.getUser().addressLine2, 
                                                this.activity.userSession.getUser().area, this.activity.userSession.getUser().pincode, 
                                                this.activity.userSession.getUser().district, this.activity.userSession.getUser().state, 
                                                responseJson.getInt("data"));
                                          // saveUser receives a new record whose fields all come
                                          // from the session user through repeated getUser()
                                          // calls, except the last. For a reply
                                          // {"block":false,"data":250}, the saved user keeps its
                                          // name, contact and address fields and gets 250 as its
                                          // last value, and count on the activity also becomes
                                          // 250.
                                          this.activity.userSession.saveUser(playerRecord);
                                          this.activity.count = responseJson.getInt("data");
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                "You have been blocked!! Please contact the admin!!", 0);
                                          errorToast.show();
                                    }
                              } else {
                                    // On a failed request the response is plain error text rather
                                    // than JSON, so it is shown as-is in a long toast (duration 1
                                    // is Toast.LENGTH_LONG) without parsing.
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              // Any parsing error is only logged; the activity keeps its earlier
                              // values and the user gets no feedback about the failure.
                              e.printStackTrace();
                        }
                        break;
                  // Cases 0 and 1 leave loadingDialog as it is; only case 2 onward dismiss it.
                  case 1:
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          JSONObject dataJson = responseJson.getJSONObject("data");
                                          // The limits are kept as the strings the server sent,
                                          // with no numeric parsing. For example,
                                          // {"status":true,"data":{"Minimum_Bid_Amount":"10","Maximum_Bid_Amount":"5000"}}
                                          // sets minBetValue to "10" and shows "Minimum points:
                                          // 10" and "Maximum points: 5000". If the server sends
                                          // plain numbers, getString turns them into text.
                                          this.activity.minBetValue = dataJson.getString("Minimum_Bid_Amount");
                                          this.activity.maxBetValue = dataJson.getString("Maximum_Bid_Amount");
                                          
                                          this.activity.minTV.setText("Minimum points: " + this.activity.minBetValue);
                                          this.activity.maxTV.setText("Maximum points: " + this.activity.maxBetValue);
                                    } else {
                                          // A status of false carries a "message" field that is
                                          // shown to the user; if that field is absent, the
                                          // JSONException is caught and nothing appears.
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  case 2:
                        // Dismissed before parsing and outside the try, so the dialog closes
                        // whether the reply succeeds, fails or cannot be parsed.
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          // Both arrays are fetched before either list is filled,
                                          // so a reply without "panna" throws before any digit is
                                          // added.
                                          JSONArray digitArray = responseJson.getJSONArray("digit");
                                          JSONArray pannaArray = responseJson.getJSONArray("panna");
                                          
                                          // Entries are appended to closeDigits and closePannas
                                          // without clearing them first, so a second reply on the
                                          // same screen adds its values after the earlier ones.
                                          // Each array item must be an object with a "digit" or
                                          // "panna" string; a bare string item makes getJSONObject
                                          // throw, which stops the loop partway and leaves the
                                          // list partly filled.
                                          for (int i = 0; i < digitArray.length(); i++) {
                                                this.activity.closeDigits.add(digitArray.getJSONObject(i).getString("digit"));
                                          }
                                          for (int i = 0; i < pannaArray.length(); i++) {
                                                this.activity.closePannas.add(pannaArray.getJSONObject(i).getString("panna"));
                                          }
                                          
                                          // Both adapters are stored on the activity and built
                                          // over the activity's own lists: digits feed
                                          // openDigitEdit and pannas feed closePannaEdit.
                                          this.activity.digitAdapter = new ArrayAdapter(this.activity.getApplicationContext(), 
                                                android.R.layout.simple_list_item_1, this.activity.closeDigits);
                                          this.activity.pannaAdapter = new ArrayAdapter(this.activity.getApplicationContext(), 
                                                android.R.layout.simple_list_item_1, this.activity.closePannas);
                                          
                                          this.activity.openDigitEdit.setAdapter(this.activity.digitAdapter);
                                          // A threshold of 1 shows suggestions from the first
                                          // typed character. CommaTokenizer completes each
                                          // comma-separated entry on its own and appends ", "
                                          // after a chosen item, so the user can enter several
                                          // values in one field.
                                          this.activity.openDigitEdit.setThreshold(1);
                                          this.activity.openDigitEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                          this.activity.closePannaEdit.setAdapter(this.activity.pannaAdapter);
                                          this.activity.closePannaEdit.setThreshold(1);
                                          this.activity.closePannaEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // One adapter over sangamOptions serves both half-sangam fields, so both offer
                  // the same suggestions. The adapter is built with the activity itself rather
                  // than the application context, unlike case 2 and the default.
                  case 3:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getBoolean("status")) {
                                          JSONArray itemsArray = jsonObject.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                // Each item's "number" is read as a string and
                                                // appended after anything already in sangamOptions.
                                                // An empty "data" array still attaches a fresh
                                                // adapter to both fields.
                                                this.activity.sangamOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity, 
                                                android.R.layout.simple_list_item_1, this.activity.sangamOptions);
                                          this.activity.halfSangamOpenEdit.setAdapter(adapter);
                                          this.activity.halfSangamOpenEdit.setThreshold(1);
                                          this.activity.halfSangamOpenEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                          this.activity.halfSangamCloseEdit.setAdapter(adapter);
                                          this.activity.halfSangamCloseEdit.setThreshold(1);
                                          this.activity.halfSangamCloseEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                jsonObject.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // doublePannaOptions feeds only fullSangamDigitEdit; the adapter is local and is
                  // not kept on the activity.
                  case 4:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          JSONArray itemsArray = responseJson.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                // Values are appended, so repeated replies grow the
                                                // list. A failing item ends the loop early, and no
                                                // adapter is attached in that case.
                                                this.activity.doublePannaOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity, 
                                                android.R.layout.simple_list_item_1, this.activity.doublePannaOptions);
                                          this.activity.fullSangamDigitEdit.setAdapter(adapter);
                                          this.activity.fullSangamDigitEdit.setThreshold(1);
                                          this.activity.fullSangamDigitEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // Same flow as case 4, with triplePannaOptions feeding triplePannaEdit.
                  case 5:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          JSONArray itemsArray = responseJson.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                this.activity.triplePannaOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity, 
                                                android.R.layout.simple_list_item_1, this.activity.triplePannaOptions);
                                          this.activity.triplePannaEdit.setAdapter(adapter);
                                          this.activity.triplePannaEdit.setThreshold(1);
                                          this.activity.triplePannaEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // singlePannaOptions feeds openPannaEdit.
                  case 6:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          JSONArray itemsArray = responseJson.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                this.activity.singlePannaOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity, 
                                                android.R.layout.simple_list_item_1, this.activity.singlePannaOptions);
                                          this.activity.openPannaEdit.setAdapter(adapter);
                                          this.activity.openPannaEdit.setThreshold(1);
                                          this.activity.openPannaEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // jodiOptions feeds jodiDigitEdit. Cases 3 to 7 and the default read the same
                  // reply keys: "status", a "data" array of objects with "number", and "message"
                  // on refusal.
                  case 7:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject jsonObject = new JSONObject(response);
                                    if (jsonObject.getBoolean("status")) {
                                          JSONArray itemsArray = jsonObject.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                this.activity.jodiOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity, 
                                                android.R.layout.simple_list_item_1, this.activity.jodiOptions);
                                          this.activity.jodiDigitEdit.setAdapter(adapter);
                                          this.activity.jodiDigitEdit.setThreshold(1);
                                          this.activity.jodiDigitEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                jsonObject.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
                  // Takes every type other than 0 to 7, negative values included, and fills
                  // singleDigitEdit from singleDigitOptions, building its adapter with the
                  // application context.
                  default:
                        this.activity.loadingDialog.dismiss();
                        try {
                              if (isSuccess) {
                                    JSONObject responseJson = new JSONObject(response);
                                    if (responseJson.getBoolean("status")) {
                                          JSONArray itemsArray = responseJson.getJSONArray("data");
                                          
                                          for (int i = 0; i < itemsArray.length(); i++) {
                                                this.activity.singleDigitOptions.add(itemsArray.getJSONObject(i).getString("number"));
                                          }
                                          
                                          ArrayAdapter adapter = new ArrayAdapter(this.activity.getApplicationContext(), 
                                                android.R.layout.simple_list_item_1, this.activity.singleDigitOptions);
                                          this.activity.singleDigitEdit.setAdapter(adapter);
                                          this.activity.singleDigitEdit.setThreshold(1);
                                          this.activity.singleDigitEdit.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
                                    } else {
                                          errorToast = Toast.makeText(this.activity.getApplicationContext(), 
                                                responseJson.getString("message"), 1);
                                          errorToast.show();
                                    }
                              } else {
                                    errorToast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
                                    errorToast.show();
                              }
                        } catch (Exception e) {
                              e.printStackTrace();
                        }
                        break;
            }
            // Returned unchanged whether or not parsing succeeded, so a caller that uses the
            // return value always gets the raw reply text.
            return response;
      }
}
