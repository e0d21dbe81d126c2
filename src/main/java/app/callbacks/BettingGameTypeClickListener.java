/*
 * Routes a click to one of two actions chosen by the mode fixed at construction. Mode 0 opens the
 * wallet screen from the application context, and any other mode acts like the back button on the
 * owning activity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.gelidesawarbettinggametypeactivity;

public final class BettingGameTypeClickListener implements View.OnClickListener {
   public final int mode;
   public final gelidesawarbettinggametypeactivity activity;

   public BettingGameTypeClickListener(gelidesawarbettinggametypeactivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PlayWalletActivity.class));
         return;
      default:
         this.activity.onBackPressed();
      }
   }
}
