/*
 * Handles two buttons on NewGametype by variant: 0 goes back, any other value opens
 * PlayWalletActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.NewGametype;
import com.ralvanix.play.activities.PlayWalletActivity;

public final class NewGametypeClickListener implements View.OnClickListener {

    private final NewGametype activity;
    private final int variant;

    public NewGametypeClickListener(NewGametype activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(View v) {
        switch (variant) {
            case 0:
                int NO_VALUE = NewGametype.DEFAULT_INDEX;
                activity.onBackPressed();
                break;

            default:
                // Started through the activity, so no new-task flag is needed even though the
                // intent is built with the application context.
                activity.startActivity(new Intent(activity.getApplicationContext(), PlayWalletActivity.class));

        }
    }
}
