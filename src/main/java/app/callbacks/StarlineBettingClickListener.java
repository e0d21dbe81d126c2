/*
 * Leaves or moves on from the newbettinggametypeactivity screen, depending on the mode fixed at
 * construction.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.newbettinggametypeactivity;

/**
 * Click handler for the betting screen. Mode 0 acts as the back button, and any other mode opens
 * the wallet screen.
 */
public final class StarlineBettingClickListener implements View.OnClickListener {
    /**
     * This is the reverse of the game-type listeners, where 0 opens the wallet. Here 0 means back.
     */
    public final int mode;
    public final newbettinggametypeactivity bettingActivity;

    public StarlineBettingClickListener(newbettinggametypeactivity bettingactivity, int mode) {
        this.mode = mode;
        this.bettingActivity = bettingactivity;
    }

    @Override
    public final void onClick(View view) {
        newbettinggametypeactivity bettingActivity = this.bettingActivity;
        switch (this.mode) {
            case 0:
                bettingActivity.onBackPressed();
                return;
            // Any mode other than 0 lands here, so negative or unexpected values also open the
            // wallet.
            default:
                bettingActivity.startActivity(new Intent(bettingActivity.getApplicationContext(), PlayWalletActivity.class));
                return;
        }
    }
}
