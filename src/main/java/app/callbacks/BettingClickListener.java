/*
 * Handles taps on the betting screen, with the type fixed at construction choosing the action, so
 * one class can serve several buttons. Type 0 opens the wallet screen and every other type acts
 * like the back key.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayBettingActivity;
import com.ralvanix.play.activities.PlayWalletActivity;

public final class BettingClickListener implements View.OnClickListener {
      public final PlayBettingActivity activity;
      public final int listenerType;

      public BettingClickListener(PlayBettingActivity activity, int type) {
            this.listenerType = type;
            this.activity = activity;
      }

      @Override
      public final void onClick(View view) {
            switch (this.listenerType) {
                  case 0:
                        this.activity.startActivity(new Intent(
                        this.activity.getApplicationContext(), PlayWalletActivity.class));
                        break;
                  default:
                        int requestOkCode = PlayBettingActivity.REQUEST_OK_CODE;
                        // Goes through the activity's own back handling rather than finish(), so
                        // any onBackPressed logic in the betting activity runs here too.
                        this.activity.onBackPressed();
            }
      }
}
