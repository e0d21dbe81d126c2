/*
 * Routes a click on the withdrawal screen by the mode fixed at construction. Mode 0 opens the
 * wallet screen from the application context, and any other mode acts like the back button.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.WithdrawMoneyActivity;

public final class WithdrawMoneyClickListener implements View.OnClickListener {
   public final int mode;
   public final WithdrawMoneyActivity activity;

   public WithdrawMoneyClickListener(WithdrawMoneyActivity activity, int mode) {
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
