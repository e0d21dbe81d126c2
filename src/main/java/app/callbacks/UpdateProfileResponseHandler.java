/*
 * Handles the profile screen's server replies. Mode 0 loads the stored profile into the screen's
 * text fields, and any other mode reports the result of saving it. Both paths toast the raw or
 * message text on failure, print parse errors, and return the response unchanged.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.network.ResponseCallback;

import com.ralvanix.play.activities.UpdateProfileActivity;

import org.json.JSONObject;

public final class UpdateProfileResponseHandler implements ResponseCallback {
   public final int mode;
   public final UpdateProfileActivity activity;

   public UpdateProfileResponseHandler(UpdateProfileActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final String onResponse(String response, boolean success) {
      Toast toast;
      switch(this.mode) {
      case 0:
         label47: {
            try {
               JSONObject json;
               if(success) {
                  json = new JSONObject(response);
                  if(json.getBoolean("status")) {
                     // Profile fields are read from the top level of the reply, not from a data
                     // object, and the body is parsed a second time for this.
                     JSONObject profile = new JSONObject(response);
                     // If any key is missing, getString throws partway through. Earlier fields
                     // stay filled, later ones stay unchanged, and the exception is only printed.
                     this.activity.nameText.setText(profile.getString("full_name"));
                     this.activity.fullNameInput.setText(profile.getString("full_name"));
                     this.activity.emailInput.setText(profile.getString("email"));
                     // The mobile number goes to a plain text view rather than an editable input.
                     this.activity.mobileText.setText(profile.getString("mobile"));
                     this.activity.plotInput.setText(profile.getString("plot"));
                     this.activity.addressLane1Input.setText(profile.getString("address_lane_1"));
                     this.activity.addressLane2Input.setText(profile.getString("address_lane_2"));
                     this.activity.areaInput.setText(profile.getString("area"));
                     this.activity.pinCodeInput.setText(profile.getString("pincode"));
                     this.activity.districtInput.setText(profile.getString("district"));
                     this.activity.stateInput.setText(profile.getString("state"));
                     break label47;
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
         label38: {
            try {
               if(success) {
                  if((new JSONObject(response)).getBoolean("status")) {
                     Toast.makeText(this.activity.getApplicationContext(), "Successfully Update", 0).show();
                     // INVISIBLE keeps the bar's space in the layout, unlike GONE.
                     this.activity.progressBar.setVisibility(View.INVISIBLE);
                     break label38;
                  }

                  // A false status shows the raw response body rather than a message field.
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               } else {
                  toast = Toast.makeText(this.activity.getApplicationContext(), response, 1);
               }

               toast.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Runs after a failure toast or a caught exception. The success path hides the bar
            // itself before its labelled break.
            this.activity.progressBar.setVisibility(View.INVISIBLE);
         }
      }

      return response;
   }
}
