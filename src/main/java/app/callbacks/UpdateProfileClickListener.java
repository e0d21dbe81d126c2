/*
 * Handles two clicks on the profile screen, chosen by the mode fixed at construction. Mode 0 acts
 * like the back button, and any other mode makes the name header visible.
 */
package app.callbacks;

import android.view.View;

import com.ralvanix.play.activities.UpdateProfileActivity;

public final class UpdateProfileClickListener implements View.OnClickListener {
   public final int mode;
   public final UpdateProfileActivity activity;

   public UpdateProfileClickListener(UpdateProfileActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.activity.onBackPressed();
         return;
      default:
         this.activity.nameHeaderText.setVisibility(View.VISIBLE);
      }
   }
}
