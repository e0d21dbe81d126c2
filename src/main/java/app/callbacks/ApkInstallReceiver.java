/*
 * Reacts to a broadcast that carries a DownloadManager download id. When the id matches the one it
 * tracks, it hands that download to the system package installer. It keeps the activity only as a
 * source of the application context. It uses the manager to resolve the download's content uri and
 * mime type. If the download can't be resolved, it shows a toast.
 */
package app.callbacks;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayDrawerActivity;

import java.io.File;

public final class ApkInstallReceiver extends BroadcastReceiver {
	public final PlayDrawerActivity activity;
	public final long downloadId;
	public final DownloadManager manager;

	public ApkInstallReceiver(PlayDrawerActivity ctx, long downloadId, DownloadManager manager) {
		this.activity = ctx;
		this.downloadId = downloadId;
		this.manager = manager;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// -1 is the fallback when the extra is missing, so such a broadcast is ignored unless
		// downloadId itself is -1.
		long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		if (id == this.downloadId) {
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "");
			// Both checks must pass. The public downloads directory must exist, and the manager
			// must still give a uri for this id, which it does not for a failed or removed
			// download.
			boolean isAvailable = file.exists() && this.manager.getUriForDownloadedFile(this.downloadId) != null;
			if (isAvailable) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				// setAction replaces the ACTION_VIEW given to the constructor, so the intent is
				// sent as ACTION_INSTALL_PACKAGE.
				i.setAction(Intent.ACTION_INSTALL_PACKAGE);
				// Lets the installer read the content uri that the manager returns.
				i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				i.setDataAndType(this.manager.getUriForDownloadedFile(this.downloadId), this.manager.getMimeTypeForDownloadedFile(this.downloadId));
				// A new task is needed because the start goes through the application context, not
				// an activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					activity.getApplicationContext().startActivity(i);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Log.e("TAG", "Error in opening the file!");
				}
			} else {
				Toast.makeText(activity.getApplicationContext(), "Download not found!", Toast.LENGTH_LONG).show();
			}
		}
	}
}
