/*
 * Handles taps on PlayGameTypeActivity by mode: 0 opens PlayWalletActivity, and any other mode
 * calls onBackPressed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayGameTypeActivity;
import com.ralvanix.play.activities.PlayWalletActivity;

public final class MainGameTypeClickListener implements View.OnClickListener {
	public final int mode;
	public final PlayGameTypeActivity activity;

	public MainGameTypeClickListener(PlayGameTypeActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int mode = this.mode;
		PlayGameTypeActivity ctx = this.activity;
		// The mapping matches GaliGameTypeClickListener and is the reverse of
		// StarlineBettingClickListener, where 0 means back.
		switch (mode) {
			case 0: {
				ctx.startActivity(new Intent(ctx.getApplicationContext(), PlayWalletActivity.class));
				break;
			}
			default: {
				ctx.onBackPressed();
			}
		}
	}
}
