/*
 * Handles taps on the gelidesawargametypeactivity screen by the mode given at construction: mode 0
 * starts PlayWalletActivity, and any other mode calls the activity's onBackPressed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.gelidesawargametypeactivity;

public final class GaliGameTypeClickListener implements View.OnClickListener {
   public final int mode;
   public final gelidesawargametypeactivity activity;

   public GaliGameTypeClickListener(gelidesawargametypeactivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      switch(mode) {
      case 0:
         // The Intent is built from the application context but started from the activity, so no
         // new-task flag is needed.
         this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PlayWalletActivity.class));
         return;
      // Every mode other than 0 ends here, so an unexpected mode acts as back.
      default:
         this.activity.onBackPressed();
      }
   }
}
