/*
 * Bridges a java.util.Timer to a Handler. Each timer tick posts the task to the handler's looper
 * thread, so the task's work runs there, not on the timer thread.
 */
package app.callbacks;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {
	public final Runnable task;
	public final Handler handler;

	public HandlerTimerTask(Handler handler, MainThreadTask task) {
		this.handler = handler;
		this.task = task;
	}

	@Override
	public void run() {
		handler.post(task);
	}
}
