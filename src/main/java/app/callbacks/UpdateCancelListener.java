/*
 * Handles the negative button of the update dialogs. Mode 0, optional, only hides the update bar.
 * Any other mode, forced, ends the whole process with System.exit(0).
 */
package app.callbacks;

import android.content.DialogInterface;
import android.view.View;

public final class UpdateCancelListener implements DialogInterface.OnClickListener {
	public final DrawerResponseHandler handler;
	public final int mode;

	public UpdateCancelListener(DrawerResponseHandler handler, int mode) {
		this.mode = mode;
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		switch (this.mode) {
			case 0: {
				this.handler.activity.updateLayout.setVisibility(View.GONE);
				break;
			}
			default: {
				System.exit(0);
			}
		}
	}
}
