/*
 * Handles the positive button of the update dialogs. Mode 0 and every other mode make the same
 * call, passing the handler's activity and the stored url to PlayDrawerActivity.downloadUpdate.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.ralvanix.play.activities.PlayDrawerActivity;

public final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * When built by showForceUpdateDialog, this is the reply's apk_link.
	 */
	public final String url;
	public final DrawerResponseHandler handler;
	public final int mode;

	public UpdateConfirmListener(DrawerResponseHandler handler, String url, int mode) {
		this.mode = mode;
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface p1, int p2) {
		switch (mode) {
			case 0: {
				PlayDrawerActivity.downloadUpdate(handler.activity, url);
				break;
			}
			default: {
				PlayDrawerActivity.downloadUpdate(handler.activity, url);
			}
		}
	}
}
